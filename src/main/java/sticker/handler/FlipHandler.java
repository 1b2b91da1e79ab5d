/*
 * On a tap, mirrors the handled sticker horizontally in place, toggles its flip flag and redraws;
 * moves and releases do nothing.
 */
package sticker.handler;

import android.view.MotionEvent;

import net.garrinix.cuthome.modul.lvmu.sticker.library.StickerView;

import sticker.editor.DefaultStickerListener;

/**
 * Handles flip operation from a sticker.
 */
public class FlipHandler implements StickerTouchHandler{


    @Override
    public void onTap(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.handlingSticker;
        // If no sticker is being handled, there is nothing to flip.
        if (sticker == null) {
            return;
        }

        // The pivot is the local centre, and preScale applies in the sticker's own coordinates, so
        // the mirror happens in place whatever the current translation or rotation. For a 200x100
        // sticker the pivot is (100, 50) and local x maps to 200 - x.
        sticker.getCenter(stickerView.midPoint);
        sticker.matrix.preScale(-1, 1, stickerView.midPoint.x, stickerView.midPoint.y);
        // Sticker.getCornerPoints reads this flag to choose the mirrored corner order.
        sticker.flipHorizontal = !sticker.flipHorizontal;
        if (stickerView.onStickerOperationListener != null) {
            // the listener is expected to be a DefaultStickerListener
            DefaultStickerListener listener = (DefaultStickerListener) stickerView.onStickerOperationListener;
        }
        stickerView.invalidate();
    }

    @Override
    public void onMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onUp(StickerView stickerView, MotionEvent event) {

    }


}
