/*
 * On a tap, removes the sticker the StickerView is currently handling; moves and releases do
 * nothing.
 */
package sticker.handler;

import android.view.MotionEvent;

import net.garrinix.cuthome.modul.lvmu.sticker.library.StickerView;

public class DeleteHandler implements StickerTouchHandler {
    @Override
    public void onTap(StickerView stickerView, MotionEvent event) {
        stickerView.remove(stickerView.handlingSticker);
    }

    @Override
    public void onMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onUp(StickerView stickerView, MotionEvent event) {

    }
}
