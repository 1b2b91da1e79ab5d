/*
 * Passes every touch on the container to the shared gesture detector and returns false, leaving
 * the event unconsumed for the container's own handling.
 */
package app.video.player;

import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {

    public final VideoPlaybackViews controller;

    public TouchListener(VideoPlaybackViews videoPlaybackViews) {
        controller = videoPlaybackViews;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        controller.gestureDetector.onTouchEvent(event);
        return false;
    }
}
