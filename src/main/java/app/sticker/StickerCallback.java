/*
 * Declares no members; StickerManager stores its host under this type and casts it to
 * EditActivityCallback3.
 */
package app.sticker;

public interface StickerCallback {
}
