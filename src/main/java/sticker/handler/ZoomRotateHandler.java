/*
 * Scales and rotates the handled sticker about StickerView's midPoint while the finger moves. Each
 * move rebuilds the transform from downMatrix, scaled by the ratio of the current finger distance
 * to oldDistance and rotated by the change from oldRotation. A tap only inspects the listener, and
 * a release does nothing.
 */
package sticker.handler;

import android.view.MotionEvent;

import java.util.Objects;

import net.garrinix.cuthome.modul.lvmu.sticker.library.StickerView;

import sticker.editor.DefaultStickerListener;

public class ZoomRotateHandler implements StickerTouchHandler {
    @Override
    public void onTap(StickerView stickerView, MotionEvent event) {
        // The cast requires any registered listener to be a DefaultStickerListener, or a
        // ClassCastException is thrown; nothing else is done with it.
        if(stickerView.getOnStickerOperationListener() != null){
            StickerView.OnStickerOperationListener listener = stickerView.getOnStickerOperationListener();
            stickerView.getCurrentSticker();
            Objects.requireNonNull((DefaultStickerListener) listener);
        }
    }

    @Override
    public void onMove(StickerView stickerView, MotionEvent event) {
        if (stickerView.handlingSticker != null) {
            float newDistance = stickerView.calculateDistance(stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY());
            float newRotation = stickerView.calculateRotation(
                    stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY());

            // Starting from downMatrix rather than the last move keeps changes from compounding.
            // With oldDistance 100 and a finger now at 150 the scale is 1.5, and an angle going
            // from 30 to 75 rotates by 45. An oldDistance of 0 gives an infinite or NaN factor.
            stickerView.moveMatrix.set(stickerView.downMatrix);
            stickerView.moveMatrix.postScale(
                    newDistance / stickerView.oldDistance, newDistance / stickerView.oldDistance,
                            stickerView.midPoint.x,stickerView.midPoint.y);
            // Both operations share the pivot and the scale is uniform, so applying them in either
            // order gives the same matrix.
            stickerView.moveMatrix.postRotate(newRotation - stickerView.oldRotation, stickerView.midPoint.x, stickerView.midPoint.y);
            // Replaces the sticker's matrix outright instead of concatenating onto it.
            stickerView.handlingSticker.matrix.set(stickerView.moveMatrix);
        }
    }

    @Override
    public void onUp(StickerView stickerView, MotionEvent event) {

    }
}
