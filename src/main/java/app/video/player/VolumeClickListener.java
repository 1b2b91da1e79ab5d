/*
 * Mute toggle that sets the device-wide music stream volume to 0, or back to a fixed index of 5
 * rather than the level before muting. The button's Boolean tag records the muted state; a missing
 * tag counts as unmuted, so the first click mutes. Flag 0 shows no system volume UI.
 */
package app.video.player;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

public class VolumeClickListener implements View.OnClickListener {

    public final VideoPlaybackViews controller;

    public VolumeClickListener(VideoPlaybackViews videoPlaybackViews) {
        controller = videoPlaybackViews;
    }

    @Override
    public void onClick(View view) {

        boolean lastMuted = false;
        if (null != controller.volumeButton.getTag()) {
            lastMuted = (boolean) controller.volumeButton.getTag();
        }

        controller.volumeButton.setImageResource(!lastMuted ? 2131558516 : 2131558470);

        controller.volumeButton.setTag(!lastMuted);
        AudioManager audioManager = (AudioManager) controller.activity.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, lastMuted ? 5 : 0, 0);
    }
}
