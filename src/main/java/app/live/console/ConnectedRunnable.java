/*
 * Runs after a connection succeeds. It hides the status helper, shows a toast saying the console
 * is connected and marks the activity as connected. It then uses the overlay permission helper
 * either to start the record service or to ask for overlay permission first.
 */
package app.live.console;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.util2.ToastUtils;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;

public class ConnectedRunnable implements Runnable {

    public final ConsoleStateHolder owner;

    public ConnectedRunnable(ConsoleStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.statusHelper.dismiss();
        ToastUtils.showLongToast(owner.activity, "已连接");
        LiveConsoleActivity.updateConnectState(owner.activity, true);

        OverlayPermissionHelper helper = owner.activity.overlayPermissionHelper;
        // When no helper is set, the connected state is still shown but no service is started.
        if (helper != null) {
            Activity activity = helper.activity;
            // overlay permission is only checked from Android M on
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || Settings.canDrawOverlays(activity)) {
                helper.startRecordService();
            } else {
                // When permission is missing, only the dialog is shown; the service is not started
                // from this path.
                helper.showOverlayPermissionDialog();
            }
        }
    }
}
