/*
 * Handles the panel's push button by AliPushManager's pushState. In state 1 it pauses screen
 * capture if the pusher is pushing and asks whether to stop the live stream. Otherwise it warns
 * that third-party content is about to open. The two dialogs hand their close button to
 * PlatformStartClickListener and PlatformMenuClickListener.
 */
package app.camera.ui;

import android.view.View;
import android.widget.TextView;

import com.alivc.live.pusher.AlivcLivePushStats;

import app.live.push.AliPushManager;
import app.util.AppUtils;
import app.util2.LogUtil2;
import net.garrinix.cuthome.R;

public class PushControlClickListener implements android.view.View.OnClickListener {
    public final LvmuPanelWindow screen;

    public PushControlClickListener(LvmuPanelWindow screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        int pushState = AliPushManager.getInstance().pushState;
        if (pushState == 1) {
            // The pusher is cached on the panel; it may be null, so both uses below check it.
            screen.livePusher = AliPushManager.getInstance().pusher;
            if (screen.livePusher != null) {
                LogUtil2.log("LvmuControllerPopupWindow", "" + screen.livePusher.getCurrentStatus().name());
            }
            // Capture is paused only while the status is PUSHED, and before the dialog appears.
            if (screen.livePusher != null && screen.livePusher.getCurrentStatus() == AlivcLivePushStats.PUSHED) {
                screen.livePusher.pauseScreenCapture();
                LogUtil2.log("LvmuControllerPopupWindow", "pauseScreenCapture");
            }
            screen.tipDialog = AppUtils.showConfirmDialog(screen.activity);
            screen.tipDialog.setCanceledOnTouchOutside(true);
            TextView titleText = screen.tipDialog.findViewById(R.id.confirm_title);
            TextView closeText = screen.tipDialog.findViewById(R.id.confirm_close);
            if (titleText != null) {
                titleText.setText("是否停止直播?");
            }

            if (closeText != null) {

                closeText.setOnClickListener(new PlatformStartClickListener(screen));
            }
            // Runs on every dismissal of the dialog, including a tap outside, not only after the
            // close button.
            screen.tipDialog.setOnDismissListener(new PusherDismissListener(screen));
        } else {
            screen.hintDialog = AppUtils.showConfirmDialog(screen.activity);
            screen.hintDialog.setCanceledOnTouchOutside(true);
            TextView titleText = screen.hintDialog.findViewById(R.id.confirm_title);
            TextView closeText = screen.hintDialog.findViewById(R.id.confirm_close);
            if (titleText != null) {
                titleText.setText("温馨提示");
                titleText.setTextColor(screen.activity.getResources().getColor(2131034237));
            }
            TextView descText = screen.hintDialog.findViewById(R.id.confirm_desc);
            if (descText != null) {
                descText.setVisibility(View.VISIBLE);
                descText.setText("您将要访问第三方内容，若正在直播请谨慎操作！！！");
            }

            if (closeText != null) {

                closeText.setOnClickListener(new PlatformMenuClickListener(screen));
            }
        }
    }
}
