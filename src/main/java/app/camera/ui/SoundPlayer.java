/*
 * Wraps one MediaPlayer for the given activity and plays a sound either from assets or from a file
 * path, chosen by the sound's type. Each play call resets the player, sets the data source,
 * prepares synchronously and starts playback; an IOException is printed and that sound is skipped.
 */
package app.camera.ui;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

/**
 * 声音播放器
 * 用于播放声音库中的声音文件
 */
public class SoundPlayer {
    public MediaPlayer mediaPlayer;
    public Activity activity;

    public SoundPlayer(Activity activity) {
        this.activity = activity;
        // The field is null in every new instance, so this check always creates a player.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    /**
     * 播放声音
     * @param sound 声音对象
     */
    public void play(SoundBean sound) {
        try {
            // reset returns the player to the idle state, so a new data source can be set even
            // while a previous sound is playing.
            mediaPlayer.reset();
            int type = sound.getType();
            // Type 0 reads from assets and type 1 from a file path; any other type sets no data
            // source.
            if (type == 0) {
                // 从assets加载
                AssetFileDescriptor afd = activity.getAssets().openFd(sound.getPath());
                try {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    // Closing the asset descriptor after setDataSource is allowed because the
                    // player has taken its own reference to the file.
                    afd.close();
                }
            } else if (type == 1) {
                // 从文件路径加载
                mediaPlayer.setDataSource(sound.getPath());
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // 播放完成回调
                }
            });
            mediaPlayer.prepare();
            // After reset and prepare the player is not playing, so this check always passes.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
