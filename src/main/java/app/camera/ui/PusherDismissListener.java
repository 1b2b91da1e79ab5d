/*
 * When a dialog closes, refreshes the controller's livePusher from the push manager, logs the
 * pusher's status, and resumes screen capture if the pusher is paused.
 */
package app.camera.ui;

import android.content.DialogInterface;

import app.live.push.AliPushManager;
import app.util2.LogUtil2;
import com.alivc.live.pusher.AlivcLivePushStats;

/**
 * 推流器关闭监听器
 * 对话框关闭时，若推流处于暂停状态则恢复屏幕采集
 */
public class PusherDismissListener implements DialogInterface.OnDismissListener {
    public final LvmuPanelWindow controller;

    public PusherDismissListener(LvmuPanelWindow controller) {
        this.controller = controller;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Copying the manager's current pusher on every dismiss keeps controller.livePusher in
        // step with it, including when it becomes null.
        controller.livePusher = AliPushManager.getInstance().pusher;
        if (controller.livePusher != null) {
            LogUtil2.log("LvmuControllerPopupWindow", controller.livePusher.getCurrentStatus().name());
        }
        // Only the PAUSED status triggers a resume; every other status is just logged.
        if (controller.livePusher != null &&
                controller.livePusher.getCurrentStatus() == AlivcLivePushStats.PAUSED) {
            controller.livePusher.resumeScreenCapture();
            LogUtil2.log("LvmuControllerPopupWindow", "resumeScreenCapture");
        }
    }
}
