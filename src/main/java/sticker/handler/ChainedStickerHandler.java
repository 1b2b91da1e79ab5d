/*
 * A drawable sticker that also acts as a touch handler, forwarding taps, moves and releases to an
 * optional next handler. The width, height and drawing come from DrawableSticker.
 */
package sticker.handler;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import net.garrinix.cuthome.modul.lvmu.sticker.library.StickerView;

public class ChainedStickerHandler extends DrawableSticker implements StickerTouchHandler {
    public float maxScale = 30;
    public int type = 0;
    public float pivotX;
    public float pivotY;

    /**
     * Receives every forwarded event; it is null by default, and then events are dropped.
     */
    public StickerTouchHandler next;

    /**
     * The DrawableSticker constructor sizes bounds2 from the drawable before type is stored.
     */
    public ChainedStickerHandler(Drawable drawable, int type) {
        super(drawable);
        this.type = type;

    }

    @Override
    public void onTap(StickerView stickerView, MotionEvent event) {
        if(next != null){
            next.onTap(stickerView,event);
        }
    }

    @Override
    public void onMove(StickerView stickerView, MotionEvent event) {
        if(next != null){
            next.onMove(stickerView,event);
        }
    }

    @Override
    public void onUp(StickerView stickerView, MotionEvent event) {
        if(next != null){
            next.onUp(stickerView,event);
        }
    }
}
