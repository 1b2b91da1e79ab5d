/*
 * Shows the CameraActivity's scanController popup at the bottom of the window, anchored to the
 * decor view with offsets of -1 and -1, wrapped as a Runnable so the caller can post it.
 */
package app.camera.ui;

import android.view.Gravity;

import net.garrinix.cuthome.modul.lvmu.CameraActivity;

public class CameraPopupShower implements Runnable {

    private final CameraActivity activity;

    public CameraPopupShower(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //预览工具栏窗口
        this.activity.scanController.showAtLocation(this.activity.getWindow().getDecorView(),
                Gravity.BOTTOM, -1, -1);
    }
}
