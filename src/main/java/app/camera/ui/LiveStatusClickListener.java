/*
 * Opens the target given at construction, putting a confirm dialog in front when the panel's
 * liveController.pushState is 1.
 */
package app.camera.ui;

import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import net.garrinix.cuthome.R;

public class LiveStatusClickListener implements View.OnClickListener {
        public final LvmuPanelWindow screen;
        public final String target;

        public LiveStatusClickListener(LvmuPanelWindow screen, String target) {
            this.screen = screen;
            this.target = target;
        }

        @Override
        public void onClick(View v) {

            int state = screen.liveController.pushState;
            // In state 1 the dialog warns that a live stream is running, and the URL is opened
            // only through PlatformSelectClickListener on the dialog's close button; tapping
            // outside just cancels.
            if (state == 1) {

                String url = target;
                screen.confirmDialog = AppUtils.showConfirmDialog(screen.activity);
                screen.confirmDialog.setCanceledOnTouchOutside(true);
                TextView titleText = screen.confirmDialog.findViewById(R.id.confirm_title);
                TextView closeText = screen.confirmDialog.findViewById(R.id.confirm_close);
                TextView descText = screen.confirmDialog.findViewById(R.id.confirm_desc);
                if (descText != null) {
                    descText.setVisibility(View.VISIBLE);
                    descText.setText("当前正在直播！不宜展示三方内容，建议您提前完成配置操作。");
                }
                if (titleText != null) {
                    titleText.setText("温馨提示");
                }

                if (closeText != null) {

                    closeText.setOnClickListener(new PlatformSelectClickListener(screen, url));
                }
            } else {
                // Any other state opens the target at once through the panel's static openUrl.
                LvmuPanelWindow.openUrl(screen, target);
            }
        }
    }
