/*
 * Restarts the owner's video view each time playback completes, so the clip loops.
 */
package app.ui.home;

import android.media.MediaPlayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoFragment owner;

    public VideoCompletionListener(VideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // 视频播放完成时，重新开始播放
        owner.videoView.start();
    }
}
