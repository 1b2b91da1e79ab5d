/*
 * Sets the camera zoom to 3 through the surface view's CameraProxy. It is wired to zoom_three in
 * PopupMenuClickListener and does nothing when the proxy is null.
 */
package app.camera.ui;

import android.view.View;

import app.camera.CameraProxy;

public class ZoomThreeClickListener implements View.OnClickListener {
    public final LvmuControllerPopup popup;

    public ZoomThreeClickListener(LvmuControllerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        CameraProxy cp = popup.cameraView.getCameraProxy();
        if (cp != null) {
            cp.setZoom(3f);
        }
    }
}
