/*
 * Tab listener that turns the selected tab index into the activity's camera mode: it stores the
 * index in cameraMode and then calls applyCameraMode. When the panel window has no host, the
 * selection is ignored.
 */
package app.garteria.fragment;

import net.garrinix.cuthome.modul.lvmu.LvmuActivity;

import app.camera.ui.LvmuListener;
import app.camera.ui.LvmuPanelWindow;

public class BeautyStateCallback implements com.flyco.tablayout.listener.OnTabSelectListener {
    public final MultiDeviceFragment host;

    public BeautyStateCallback(MultiDeviceFragment host) {
        this.host = host;
    }

    @Override
    public void onTabReselect(int i) {
    }

    @Override
    public void onTabSelect(int i) {
        LvmuPanelWindow streamTask = (LvmuPanelWindow) this.host.dataStore;
        LvmuPanelWindow.Host host = streamTask.host;
        if (host != null) {
            // 通知宿主切换相机模式
            LvmuListener listener = (LvmuListener) host;
            listener.activity.cameraMode = i;
            LvmuActivity.applyCameraMode(listener.activity);
        }
    }
}
