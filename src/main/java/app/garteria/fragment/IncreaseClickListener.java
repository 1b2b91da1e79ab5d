/*
 * Raises the poster play time by one on click, and pushes the new value to the slider, its label
 * and the panel.
 */
package app.garteria.fragment;

import android.view.View;

import app.camera.ui.LvmuPanelWindow;
import net.garrinix.cuthome.R;

public class IncreaseClickListener implements View.OnClickListener {

    public final SettingsFragment host;

    public IncreaseClickListener(SettingsFragment host) {
        this.host = host;
    }

    /**
     * 点击加号，轮播时长+1（最大180），在界面立即显示并通知渲染
     */
    @Override
    public void onClick(View v) {
        // Clamped at 180: a progress of 180 gives 181, which becomes 180 again.
        int prog = Math.min(180, host.posterTimeSeekBar.getProgress() + 1);
        host.posterTimeSeekBar.setProgress(prog);
        host.posterTimeText.setText(host.getResources().getString(R.string.progress_value, prog));
        ((LvmuPanelWindow) host.presenter).setPosterAutoPlayTime(prog);
    }
}
