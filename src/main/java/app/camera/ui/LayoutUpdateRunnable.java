/*
 * Applies the activity's cameraMode to the camera views and the camera device: mode 0 hides the
 * view and mode 1 shows it and opens the camera, while any other value changes nothing. Both
 * branches check streamManager.connected, so a connected stream keeps the camera open in mode 0
 * and keeps the multi-camera view hidden in mode 1.
 */
package app.camera.ui;

import android.view.View;

import net.garrinix.cuthome.modul.lvmu.LvmuActivity;

public class LayoutUpdateRunnable implements Runnable {

    private final LvmuActivity activity;

    public LayoutUpdateRunnable(LvmuActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        if (this.activity.cameraMode == 0) {
            // mode 0 hides the camera view and closes the camera unless streaming
            this.activity.multiCameraView.setVisibility(View.GONE);
            if (!this.activity.streamManager.connected) {
                this.activity.cameraProxy.closeCamera();
            }
        } else if (this.activity.cameraMode == 1) {
            if (!this.activity.streamManager.connected) {
                this.activity.multiCameraView.setVisibility(View.VISIBLE);
            }
            // The camera is opened and preview started only when no session is active, so running
            // this task again in mode 1 does not reopen the camera. The size comes from
            // camera2View's current width and height, which are 0 before that view is laid out.
            if (!this.activity.cameraProxy.isSessionActive()) {
                this.activity.cameraProxy.
                        openCamera(this.activity.camera2View.getWidth(),
                                this.activity.camera2View.getHeight());
                this.activity.cameraProxy.startPreview();
            }
        }
    }
}
