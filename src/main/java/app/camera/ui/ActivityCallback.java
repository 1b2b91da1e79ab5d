package app.camera.ui;

import app.camera.listen.PanelListenerBuilder;
import net.garrinix.cuthome.modul.lvmu.CameraActivity;

/**
 * The camera phone's gestures over its preview. It has no pictures, products or panels to page
 * through, so swipes are switched off and the other gestures do nothing; pinch zoom and dragging
 * are handled by the layout itself.
 */
public class ActivityCallback implements PanelListenerBuilder {

    public final CameraActivity activity;

    public ActivityCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    @Override
    public void onLongPress() {
    }

    @Override
    public void onSwipeLeft() {
    }

    @Override
    public void onSwipeRight() {
    }

    @Override
    public void onSwipeUp() {
    }

    @Override
    public void onSwipeDown() {
    }

    @Override
    public void onTopDoubleTap() {
    }

    @Override
    public void onTopSwipeLeft() {
    }

    @Override
    public void onTopSwipeRight() {
    }
}
