/*
 * Applies the advanced-beauty switch state in three places: the host's camera view, its beautyBean
 * and the lvmu_setting_senior_beauty preference. The fragment's settingsHost must be an
 * LvmuPanelWindow. The listener is attached after the switch's initial setChecked, so it runs only
 * on later changes.
 */
package app.garteria.fragment;

import android.widget.CompoundButton;

import app.camera.ui.LvmuPanelWindow;
import app.util.AppUtils;

public class SeniorBeautySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BeautySettingsFragment panel;

    /**
     * 该类负责处理高级美颜选项的开关状态改变事件。
     * 当用户和高级美颜开关交互时，这个类会更新美颜相关的状态。
     * @param panel 美颜设置面板的引用。
     */
    public SeniorBeautySwitchListener(BeautySettingsFragment panel) {
        this.panel = panel;
    }

    /**
     * 当高级美颜开关的状态改变时，更新相应的设置。
     * @param buttonView 触发状态改变的按钮。
     * @param isChecked 开关的新状态。
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 获取LvmuPanelWindow实例
        LvmuPanelWindow panel = (LvmuPanelWindow) this.panel.settingsHost;
        // 更新相机视图中的高级美颜设置。
        panel.cameraView.setSeniorBeauty(isChecked);
        // 更新Lvmu美颜Bean中的高级美颜状态。
        panel.beautyBean.setSeniorBeauty(isChecked);
        // 保存高级美颜设置。
        AppUtils.putPreference(panel.activity, "lvmu_setting_senior_beauty", isChecked);
    }
}
