package app.camera.ui;

import android.view.View;

import net.garrinix.cuthome.modul.lvmu.LvmuActivity;

/**
 * Shows or hides the camera preview. Only the show path starts the camera, sized to camera2View's
 * current width and height.
 */
public class LvmuVisibilityTask implements Runnable {
    public final LvmuActivity activity;
    public final boolean show;

    public LvmuVisibilityTask(LvmuActivity activity, boolean s) {
        this.activity = activity;
        this.show = s;
    }

    @Override
    public void run() {
        if (show) {
            this.activity.camera2View.rendering = true;
            // The isSessionActive check stops repeated show calls from starting the camera twice.
            if (!this.activity.cameraProxy.isSessionActive()) {
                this.activity.cameraProxy.openCamera(
                        this.activity.camera2View.getWidth(),
                        this.activity.camera2View.getHeight());
                this.activity.cameraProxy.startPreview();
            }
            // multiCameraView is toggled only when cameraMode is 1. Hiding leaves rendering
            // and the camera untouched.
            if (this.activity.cameraMode == 1) {
                this.activity.multiCameraView.setVisibility(View.GONE);
            }
        } else if (this.activity.cameraMode == 1) {
            this.activity.multiCameraView.setVisibility(View.VISIBLE);
        }
    }
}
