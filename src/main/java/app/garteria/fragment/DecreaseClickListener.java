/*
 * Lowers the poster play time by one on click, and updates the slider, its label and the panel
 * together.
 */
package app.garteria.fragment;

import android.view.View;

import app.camera.ui.LvmuPanelWindow;
import net.garrinix.cuthome.R;

public class DecreaseClickListener implements View.OnClickListener {

    public final SettingsFragment host;

    public DecreaseClickListener(SettingsFragment host) {
        this.host = host;
    }

    /**
     * 点击减号，轮播时长-1
     */
    @Override
    public void onClick(View v) {
        // Clamped at 0: a progress of 0 gives -1, which becomes 0 again.
        int prog = Math.max(0, host.posterTimeSeekBar.getProgress() - 1);
        host.posterTimeSeekBar.setProgress(prog);
        host.posterTimeText.setText(host.getResources().getString(R.string.progress_value, prog));
        ((LvmuPanelWindow) host.presenter).setPosterAutoPlayTime(prog);
    }
}
