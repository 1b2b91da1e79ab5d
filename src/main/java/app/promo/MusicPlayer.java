/*
 * Plays a background music file beside a video: playFromPath switches to a new track, mutes the
 * video's own sound and restarts it from the beginning, while play re-runs the stored track alone.
 * mediaPlayer and videoView are not set by the constructor and must be assigned before either
 * method is called. Errors in either method are printed and swallowed.
 */
package app.promo;

import android.app.Activity;
import android.media.MediaPlayer;

import app.video.player.VideoPlaybackViews;
import app.video.ui.LoadingDialog;
import net.garrinix.cuthome.bean.MusicInfo;
import net.garrinix.cuthome.helper.player.VideoView;

public class MusicPlayer {

    public Activity activity;

    public VideoPlaybackViews playListener;

    public LoadingDialog listener;

    public MusicInfo musicInfo;

    public MediaPlayer mediaPlayer;

    public VideoView videoView;

    public String sourcePath;

    public MusicPlayer(Activity activity, LoadingDialog listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void play() {
        // A null or empty path does nothing, so play is a no-op until a track has been loaded.
        if (sourcePath != null && !sourcePath.isEmpty()) {
            try {
                // reset returns the player to its idle state, which setDataSource requires even
                // while something is playing.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(sourcePath);
                // prepare blocks until the file is ready to start.
                mediaPlayer.prepare();
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void playFromPath(String path) {
        sourcePath = path;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(sourcePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            //沉默素材原声
            videoView.mediaPlayer.setVolume(0.0F, 0.0F);
            //视频从头开始播放
            videoView.seekTo(0);
            videoView.start();
            if (playListener != null) {
                playListener.setPlayIcon(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
