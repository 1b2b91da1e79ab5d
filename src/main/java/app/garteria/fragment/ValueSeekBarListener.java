/*
 * Keeps the poster play time label in step with the slider while the user drags it, but sends the
 * value to the panel only when the drag ends.
 */
package app.garteria.fragment;

import android.widget.SeekBar;

import app.camera.ui.LvmuPanelWindow;
import net.garrinix.cuthome.R;

public class ValueSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final SettingsFragment host;

    public ValueSeekBarListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        host.posterTimeText.setText(host.getResources().getString(R.string.progress_value, progress));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sending once on release spares the panel an update for every step; the plus and minus
        // buttons send their own values.
        int progress = seekBar.getProgress();
        ((LvmuPanelWindow) host.presenter).setPosterAutoPlayTime(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
}
