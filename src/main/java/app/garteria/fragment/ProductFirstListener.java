/*
 * Copies the switch state into both the panel's live productFirst field and its settings bean, so
 * the preview and the settings agree.
 */
package app.garteria.fragment;

import android.widget.CompoundButton;

import app.camera.ui.LvmuPanelWindow;

public class ProductFirstListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment host;

    public ProductFirstListener(SettingsFragment host) {
        this.host = host;
    }

    /**
     * 开关变化，同步到遮盖预览
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //更新当前的开关值
        LvmuPanelWindow panel = (LvmuPanelWindow) host.presenter;
        panel.productFirst = isChecked;
        panel.settings.setProductFirst(isChecked);
    }
}
