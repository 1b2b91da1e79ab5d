/*
 * On click, sets the zoom of the popup camera view's CameraProxy to 2.0F; nothing happens while
 * the view has no proxy.
 */
package app.camera.ui;

import android.view.View;

import app.camera.CameraProxy;

public class ZoomOutClickListener implements View.OnClickListener {

    private final LvmuControllerPopup popup;

    public ZoomOutClickListener(LvmuControllerPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public void onClick(View view) {
        CameraProxy proxy = this.popup.cameraView.getCameraProxy();
        if (proxy != null) {
            proxy.setZoom(2.0F);
        }
    }
}
