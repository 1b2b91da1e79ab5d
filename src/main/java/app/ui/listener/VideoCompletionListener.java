/*
 * Restarts the video view each time playback completes, so the video on the play screen loops.
 */
package app.ui.listener;

import android.media.MediaPlayer;

import net.garrinix.cuthome.ui.activity.VideoPlayActivity;

public class VideoCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    public final net.garrinix.cuthome.ui.activity.VideoPlayActivity activity;

    public VideoCompletionListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.videoView.start();
    }
}
