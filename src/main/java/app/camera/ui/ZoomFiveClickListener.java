/*
 * Sets the camera zoom to 5 through the surface view's CameraProxy. It is wired to zoom_five in
 * PopupMenuClickListener and does nothing when the proxy is null.
 */
package app.camera.ui;

import android.view.View;

import app.camera.CameraProxy;

public class ZoomFiveClickListener implements View.OnClickListener {
    public final LvmuControllerPopup popup;

    public ZoomFiveClickListener(LvmuControllerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        CameraProxy cp = popup.cameraView.getCameraProxy();
        if (cp != null) {
            cp.setZoom(5f);
        }
    }
}
