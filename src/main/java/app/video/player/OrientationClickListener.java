/*
 * Click handler that alternates the activity between landscape and portrait and keeps the last
 * choice as a Boolean tag on the orientation button.
 */
package app.video.player;

import android.content.pm.ActivityInfo;
import android.view.View;

public class OrientationClickListener implements View.OnClickListener {

    public final VideoPlaybackViews controller;

    public OrientationClickListener(VideoPlaybackViews videoPlaybackViews) {
        controller = videoPlaybackViews;
    }

    @Override
    public void onClick(View view) {
        // A missing tag counts as false, so the first click requests landscape and stores true;
        // the next click requests portrait and stores false.
        boolean lastOrientation = false;

        if (null != controller.orientationButton.getTag()) {
            lastOrientation = (boolean) controller.orientationButton.getTag();
        }

        int orientation = lastOrientation ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        controller.activity.setRequestedOrientation(orientation);

        controller.orientationButton.setTag(!lastOrientation);
    }
}
