/*
 * Toggles mirroring from the popup's tint button. Each accepted click flips popup.torchOn, colours
 * the icon and label yellow when the flag is on and white when it is off, and applies the same
 * flag to the camera filter and the CameraProxy.
 */
package app.camera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.camera.CameraProxy;
import app.camera.task.CameraFilter;
import app.util2.MiscUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.camera2.Camera2SurfaceView;

public class ToggleTintClickListener implements android.view.View.OnClickListener {
        public final LvmuControllerPopup popup;
        public final ImageView iconView;
        public final TextView labelView;

        public ToggleTintClickListener(LvmuControllerPopup popup, ImageView iconView, TextView labelView) {
            this.popup = popup;
            this.iconView = iconView;
            this.labelView = labelView;
        }

        @Override
        public void onClick(View v) {
            // 快速点击关闭
            if (!MiscUtils.isFastClick()) {
                // The flag and colours change on every accepted click, even without a filter.
                // Starting from false, one tap gives true, yellow, the filter mirrored and
                // proxy.flipped set to true.
                popup.torchOn = !popup.torchOn;
                // White is fetched first and replaced by yellow only when the flag is now on.
                int color = popup.activity.getResources().getColor(R.color.white);
                if (popup.torchOn) {
                    color = popup.activity.getResources().getColor(R.color.yellow);
                }
                iconView.getDrawable().setTint(color);
                labelView.setTextColor(color);
                Camera2SurfaceView camera = popup.cameraView;
                boolean mirrored = popup.torchOn;
                CameraFilter filter = camera.cameraFilter;
                // The proxy's flipped flag follows the filter only when a filter exists. Without
                // one, nothing is mirrored.
                if (filter != null) {
                    filter.setMirrored(mirrored);
                    CameraProxy proxy = camera.cameraProxy;
                    if (proxy != null) {
                        proxy.flipped = mirrored;
                    }
                }
            }
        }
    }
