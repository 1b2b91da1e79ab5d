/*
 * Switches the popup's camera on a click, passing the surface view's current width and height to
 * CameraProxy.switchCamera.
 */
package app.camera.ui;

import android.view.View;

import app.camera.CameraProxy;
import app.util2.MiscUtils;
import net.garrinix.cuthome.modul.lvmu.camera2.Camera2SurfaceView;

public class FocusClickListener implements View.OnClickListener{
        public final LvmuControllerPopup popup;

        public FocusClickListener(LvmuControllerPopup popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            // 快速点击关闭
            if (!MiscUtils.isFastClick()) {
                Camera2SurfaceView camera = popup.cameraView;
                CameraProxy proxy = camera.cameraProxy;
                // The click does nothing if MiscUtils.isFastClick flags it or if the surface view
                // has no CameraProxy yet.
                if (proxy != null) {
                    proxy.switchCamera(camera.getWidth(), camera.getHeight());
                }
            }
        }
    }
