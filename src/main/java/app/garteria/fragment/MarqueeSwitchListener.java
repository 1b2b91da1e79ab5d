/*
 * Turns the marquee on the panel preview on or off whenever the settings switch changes, including
 * changes made in code after the listener is attached.
 */
package app.garteria.fragment;

import android.widget.CompoundButton;

import app.camera.ui.LvmuPanelWindow;

public class MarqueeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final LvmuSettingFragment host;

    public MarqueeSwitchListener(LvmuSettingFragment host) {
        this.host = host;
    }

    /**
     * 打开或关闭遮盖显示
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((LvmuPanelWindow) host.presenter).setMarqueeVisible(isChecked);
    }
}
