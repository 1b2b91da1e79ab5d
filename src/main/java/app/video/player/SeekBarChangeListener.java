/*
 * Seek bar handler for the video and its optional background music. Starting a drag pauses both
 * and disables the play button, and the video moves live while the finger is down. On release the
 * video resumes unless the user had paused, and the music seeks to the last video target.
 */
package app.video.player;

import android.view.View;
import android.widget.SeekBar;

public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoPlaybackViews controller;
    public boolean userSeeking;
    /**
     * Last target in milliseconds, assuming a seek bar from 0 to 100: progress 25 of an 80000 ms
     * video gives 25 * 80000 / 100 = 20000.
     */
    public int seekTarget;

    public SeekBarChangeListener(VideoPlaybackViews videoPlaybackViews) {
        controller = videoPlaybackViews;
        userSeeking = false;
        seekTarget = 0;
    }

    /**
     * 改变之时的回调
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int totalDuration = controller.videoView.getDuration();
        // Computed on every change, including changes made by code, so onStopTrackingTouch can
        // reuse it; only a user drag seeks the video here.
        seekTarget = (seekBar.getProgress() * totalDuration) / 100;
        if (userSeeking)
            controller.videoView.seekTo(seekTarget);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancels the pending auto-hide so the controls stay up during the drag.
        controller.hideHandler.removeMessages(0);
        userSeeking = true;
        controller.videoView.pause();
        controller.playButton.setImageResource(2131558499);

        if (controller.mediaPlayer != null) {
            controller.mediaPlayer.pause();
        }
        controller.playButton.setEnabled(false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (View.VISIBLE == controller.controlView.getVisibility() && null != controller.hideHandler)
            controller.hideHandler.sendEmptyMessageDelayed(0, 4000);
        userSeeking = false;
        if (!controller.pausedByUser) {
            controller.videoView.start();
            controller.playButton.setImageResource(2131558523);
        }


        // Background music jumps to the same target and resumes unless the user paused playback.
        if (controller.mediaPlayer != null) {
            if (!controller.pausedByUser)
                controller.playerCallback.play();

            controller.mediaPlayer.seekTo(seekTarget);

        }

        controller.playButton.setEnabled(true);

    }

}
