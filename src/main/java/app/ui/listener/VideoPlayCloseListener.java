/*
 * Close control for the video player: a click finishes VideoPlayActivity, and nothing here stops
 * playback first.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.VideoPlayActivity;

public class VideoPlayCloseListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public VideoPlayCloseListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
