/*
 * Shows each camera error message as a long toast, posting to the activity's UI thread because
 * errors can arrive on the camera background thread.
 */
package app.camera;

import android.app.Activity;

import app.util2.ToastUtils;

import android.opengl.GLSurfaceView;

public class ErrorNotifier implements CameraProxy.CameraCallback {

    public final Activity activity;

    public ErrorNotifier(GLSurfaceView surfaceView, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError2(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongToast(activity, message);
            }
        });
    }
}
