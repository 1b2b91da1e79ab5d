/*
 * An empty implementation of StickerView's operation listener; FlipHandler and ZoomRotateHandler
 * cast the registered listener to this type.
 */
package sticker.editor;

import net.garrinix.cuthome.modul.lvmu.sticker.library.StickerView;

public class DefaultStickerListener implements StickerView.OnStickerOperationListener {


}
