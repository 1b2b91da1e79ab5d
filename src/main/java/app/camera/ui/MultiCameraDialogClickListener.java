/*
 * Toggles the multi-camera link from the popup's connect button. When connected it disconnects;
 * otherwise it opens an address dialog, prefills it and gives the entered IP and port to
 * ConnectClickListener. The dialog layout is reused, so the rate_reason and rate_content fields
 * hold the IP and the port.
 */
package app.camera.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.camera.multi.CameraState;
import app.util.AppUtils;
import app.util2.MiscUtils;
import net.garrinix.cuthome.R;

public class MultiCameraDialogClickListener implements View.OnClickListener {
        public final LvmuControllerPopup popup;

        public MultiCameraDialogClickListener(LvmuControllerPopup popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            // 快速点击关闭
            if (!MiscUtils.isFastClick()) {
                LvmuControllerPopup context = popup;
                CameraState linker = context.connector;
                boolean linked = linker.connected;
                if (linked) {
                    linker.disconnect();
                } else {
                    // Stored on the popup so that connect can dismiss it.
                    context.ipPortDialog = AppUtils.showRateDialog(context.activity);

                    EditText ipText = context.ipPortDialog.findViewById(R.id.rate_reason);
                    RelativeLayout scanButton = context.ipPortDialog.findViewById(R.id.showMore);
                    EditText portText = context.ipPortDialog.findViewById(R.id.rate_content);
                    TextView selfTestText = context.ipPortDialog.findViewById(R.id.confirm_close);

                    // 3157 is the default port; it is overwritten below when a saved pair exists.
                    portText.setText("3157");
                    scanButton.setVisibility(View.GONE);

                    Object obj = AppUtils.getPreference(context.activity, "multi_camera_ip_port", "");
                    if (obj != null) {
                        String ipPort = (String) obj;
                        if (!ipPort.isEmpty()) {
                            // The saved value is ip + "_" + port, as written by
                            // LvmuControllerPopup.connect, so h_3157 fills in h and 3157; an empty
                            // string keeps the defaults.
                            String[] arr = ipPort.split("_");
                            ipText.setText(arr[0]);
                            portText.setText(arr[1]);
                        }
                    }

                    selfTestText.setOnClickListener(new ConnectClickListener(context, ipText, portText));
                    scanButton.setOnClickListener(new ScanClickListener(context));
                }
            }
        }
    }
