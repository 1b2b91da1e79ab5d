/*
 * Applies the sound slider to the panel's sound player and to its setting as the value changes.
 * Progress is read as a percentage: 50 becomes volume 0.5 on both channels of the MediaPlayer,
 * when one exists, and 50 is stored back through setSoundVolume.
 */
package app.garteria.fragment;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import app.camera.ui.LvmuPanelWindow;

import net.garrinix.cuthome.modul.lvmu.bean.LvmuSettingBean;

public class SoundVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsFragment settings;

    public SoundVolumeListener(SettingsFragment settings){
        this.settings = settings;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        settings.soundVolumeText.setText(progress + "");
        float volume = ((float) progress) / 100f;
        LvmuPanelWindow presenter = (LvmuPanelWindow) settings.presenter;
        LvmuSettingBean setting = presenter.settings;
        // When there is no player yet, only the setting is saved.
        MediaPlayer mOnPreparedListener = presenter.soundPlayer.mediaPlayer;

        if (mOnPreparedListener !=null) {

            //设置播放的音量，播放两个声道一样的
            mOnPreparedListener.setVolume(volume, volume);
        }
        //保存到设置中
        setting.setSoundVolume((int)(volume*100));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
