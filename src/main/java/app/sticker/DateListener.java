package app.sticker;

/**
 * Declares no methods, so it acts only as a marker type.
 */
public interface DateListener {
}
