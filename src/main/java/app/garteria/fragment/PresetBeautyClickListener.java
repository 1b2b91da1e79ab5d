/*
 * Applies a fixed preset of mopi 0.6, meibai 0.26 and fuse -0.1. It moves the sliders first, then
 * pushes the values to the camera view, beautyBean and preferences.
 */
package app.garteria.fragment;

import android.view.View;

import app.camera.ui.LvmuPanelWindow;
import app.util.AppUtils;

public class PresetBeautyClickListener implements View.OnClickListener {
    public final BeautySettingsFragment fragment;

    /**
     * 构造器，用于初始化PresetBeautyClickListener实例。
     * @param host 美颜设置界面的片段，用于UI更新和数据交互。
     */
    public PresetBeautyClickListener(BeautySettingsFragment host) {
        this.fragment = host;
    }

    /**
     * 点击事件处理方法，根据预设美颜参数设置美颜效果。
     * @param view 被点击的视图。
     */
    @Override
    public void onClick(View view) {
        // These progress values come from the fragment's inverse mappings: 60, 52 and 45. When the
        // progress changes, setProgress also reaches the fragment's onProgressChanged; the
        // explicit calls below then set the preset values directly.
        this.fragment.mopiSeek.setProgress((int) (100.0f * 0.6f));

        this.fragment.meibaiSeek.setProgress((int) (0.26f * 200.0f));

        this.fragment.fuseSeek.setProgress(Math.round((45.0f / 100.0f) * 100.0f));

        LvmuPanelWindow panel = (LvmuPanelWindow) this.fragment.settingsHost;
        panel.cameraView.setBeautyMopi(0.6f);
        panel.beautyBean.setMopiValue(0.6f);
        AppUtils.putPreference(panel.activity, "lvmu_setting_beauty_mopi", 0.6f);

        panel.cameraView.setBeautyMeibai(0.26f);
        panel.beautyBean.setMeibaiValue(0.26f);
        AppUtils.putPreference(panel.activity, "lvmu_setting_beauty_meibai", 0.26f);

        panel.cameraView.setBeautySeze(-0.1f);
        panel.beautyBean.setFuseValue(-0.1f);
        AppUtils.putPreference(panel.activity, "lvmu_setting_beauty_fuse", -0.1f);
    }
}
