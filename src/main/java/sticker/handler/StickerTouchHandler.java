/*
 * The actions bound to sticker touches; each method receives the StickerView and the MotionEvent
 * for a tap, a move or a release.
 */
package sticker.handler;

import android.view.MotionEvent;

import net.garrinix.cuthome.modul.lvmu.sticker.library.StickerView;

public interface StickerTouchHandler {

     void onTap(StickerView view, MotionEvent event) ;
     void onMove(StickerView view, MotionEvent event) ;
     void onUp(StickerView view, MotionEvent event) ;


}
