/*
 * Applies the marquee alpha slider to the panel preview and its settings bean on each progress
 * change; touch start and stop do nothing.
 */
package app.garteria.fragment;

import android.widget.SeekBar;

import app.camera.ui.LvmuPanelWindow;

public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final LvmuSettingFragment host;

    public AlphaSeekBarListener(LvmuSettingFragment host) {
        this.host = host;
    }

    /**
     * 滑块变化，变更遮盖条背景透明度
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The same progress goes to the background drawable, whose alpha runs from 0 to 255, and
        // into the settings, so preview and settings agree.
        LvmuPanelWindow panel = (LvmuPanelWindow) host.presenter;
        panel.marqueeText.getBackground().setAlpha(progress);
        panel.settings.setMarqueeBackgroundAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
