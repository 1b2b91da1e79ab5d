/*
 * On click, sets the zoom of the popup camera view's CameraProxy to 1.0F; nothing happens while
 * the view has no proxy.
 */
package app.camera.ui;

import android.view.View;

import app.camera.CameraProxy;

public class ZoomInClickListener implements View.OnClickListener {

    private final LvmuControllerPopup popup;

    public ZoomInClickListener(LvmuControllerPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public void onClick(View view) {
        CameraProxy proxy = this.popup.cameraView.getCameraProxy();
        if (proxy != null) {
            proxy.setZoom(1.0F);
        }
    }
}
