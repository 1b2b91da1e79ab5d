/*
 * Shows the slider's raw value in the video volume label and sends the value to the panel as a
 * fraction.
 */
package app.garteria.fragment;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

import app.camera.ui.LvmuPanelWindow;

public class ScaleSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final SettingsFragment host;

    public ScaleSeekBarListener(SettingsFragment host) {
        this.host = host;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 100, so a value of 50 shows as 50 on screen and reaches
        // setVideoVolume as 0.5f.
        host.videoVolumeText.setText(progress + "");
        ((LvmuPanelWindow) host.presenter).setVideoVolume(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
