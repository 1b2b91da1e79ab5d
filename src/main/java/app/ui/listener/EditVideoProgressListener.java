/*
 * Passes seek, pause and start events from a progress control to the edit screen's video. It acts
 * only while panel type 8 is open with an item selected and ignores each event otherwise.
 */
package app.ui.listener;

import android.os.Build;

import h.a.a.touch.VideoStateListener;
import net.garrinix.cuthome.helper.player.VideoView;
import net.garrinix.cuthome.ui.activity.EditActivity;

/**
 * 编辑页面视频进度监听器
 */
public class EditVideoProgressListener implements VideoStateListener {
    public final EditActivity activity;

    public EditVideoProgressListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSeek(int progress) {
        if (activity.panelType == 8 && activity.panelItem != null) {
            VideoView videoView = activity.videoView;
            if (videoView == null) return;
            if (videoView.isInPlaybackState()) {
                // From API 26 seekTo takes a mode, and 3 is MediaPlayer.SEEK_CLOSEST, which seeks
                // to the nearest frame rather than a sync frame.
                if (Build.VERSION.SDK_INT >= 26) {
                    videoView.mediaPlayer.seekTo(progress, 3);
                } else {
                    videoView.mediaPlayer.seekTo(progress);
                }
                // When the player is not yet in playback state, the target is stored in
                // seekWhenReady instead; a direct seek clears it to 0.
                videoView.seekWhenReady = 0;
            } else {
                videoView.seekWhenReady = progress;
            }
        }
    }

    @Override
    public void onVideoPause() {
        if (activity.panelType == 8 && activity.panelItem != null) {
            activity.pauseVideo();
        }
    }

    @Override
    public void onVideoStart() {
        if (activity.panelType == 8 && activity.panelItem != null) {
            EditActivity.startVideo(activity);
        }
    }
}
