package app.garteria.fragment;

import android.view.View;

import net.garrinix.cuthome.modul.lvmu.camera2.Camera2GLSurfaceView;

import app.camera.CameraRunnable;
import app.camera.ui.LvmuPanelWindow;
import app.util.AppUtils;

/**
 * 美颜等级回调类。
 * 此类实现标签选择监听接口，用于处理美颜等级变化的回调。
 */
public class BeautyLevelCallback implements com.flyco.tablayout.listener.OnTabSelectListener {
    /**
     * onTabSelect(level) gets the selected tab index. The level goes to the GL thread via queueEvent, while
     * the bean and preference are updated at once on the UI thread.
     */
    public final BeautySettingsFragment fragment;  // 持有BeautySettingsFragment的引用，用于访问美颜设置相关信息

    /**
     * 构造器。
     * @param host BeautySettingsFragment的实例引用，通过此实例可以获取美颜设置的相关信息。
     */
    public BeautyLevelCallback(BeautySettingsFragment host) {
        this.fragment = host;
    }

    @Override
    public void onTabReselect(int i) {
        // 此方法为空实现
    }

    /**
     * 当美颜等级发生变化时调用此方法。
     * @param level 新的美颜等级。
     */
    @Override
    public void onTabSelect(int level) {
        // 获取LvmuPanelWindow实例
        LvmuPanelWindow instance = (LvmuPanelWindow) this.fragment.settingsHost;
        // 获取Camera2GLSurfaceView实例，用于渲染相机预览
        Camera2GLSurfaceView gLES20SurfaceView = instance.cameraView;

        // 更新美颜级别
        gLES20SurfaceView.queueEvent(new CameraRunnable(gLES20SurfaceView, level));

        // 更新美颜信息的缓存Bean
        instance.beautyBean.setLevel(level);
        // 保存美颜级别设置
        AppUtils.putPreference(instance.activity, "lvmu_setting_beauty_Level", level);

        // 根据美颜级别更新UI布局
        if (level == 2) {
            // Index 2 is the only level that shows levelPanel; onCreateView applies the same test
            // on first display.
            this.fragment.levelPanel.setVisibility(View.VISIBLE);
        } else {
            this.fragment.levelPanel.setVisibility(View.GONE);
        }
    }
}
