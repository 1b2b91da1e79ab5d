/*
 * Play button handler. togglePlayback decides from the video's actual playing state, and the
 * button tag is flipped only afterwards as a record of clicks.
 */
package app.video.player;

import android.view.View;

public class PlayPauseClickListener implements View.OnClickListener {

    public final VideoPlaybackViews controller;

    public PlayPauseClickListener(VideoPlaybackViews videoPlaybackViews) {
        controller = videoPlaybackViews;
    }

    @Override
    public void onClick(View v) {
        boolean lastPlaying = false;
        if (controller.playButton.getTag() != null) {
            lastPlaying = (boolean) v.getTag();
        }
        VideoPlaybackViews.togglePlayback(controller);
        controller.playButton.setTag(!lastPlaying);
    }
}
