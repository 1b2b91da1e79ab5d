/*
 * Helps the live console get overlay permission and start its service. showOverlayPermissionDialog
 * builds a confirm dialog whose button opens the system overlay settings for this package, or only
 * shows a toast with a manual hint below Android 6.0, and then closes the dialog.
 * startRecordService launches the live console service, as a foreground service from Android 8.0
 * on. The dialog is kept in a field so the click handler can dismiss it.
 */
package app.live.console;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;
import app.util2.ToastUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleService;

public class OverlayPermissionHelper {

    public AlertDialog dialog;
    public Activity activity;

    public OverlayPermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public final void showOverlayPermissionDialog() {
        dialog = AppUtils.showConfirmDialog(activity);
        TextView titleView = dialog.findViewById(R.id.title);
        // The confirm dialog's firstButton view is relabeled and used as the action button.
        TextView contentV = dialog.findViewById(R.id.firstButton);
        titleView.setText("需要开启悬浮窗权限才能使用直播控制器");
        contentV.setText("去开启");
        // button click event
        contentV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    // Request code 100 tags the result that comes back to the activity once the
                    // user leaves the settings screen.
                    activity.startActivityForResult(intent, 100);
                } else {
                    ToastUtils.showLongToast(activity, "Android系统版本低于6.0，请手动开启悬浮窗权限");
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    public final void startRecordService() {
        Intent intent = new Intent(activity, LiveConsoleService.class);
        // The resultCode extra is always 0 on this path.
        intent.putExtra("resultCode", 0);
        // From API 26 on, a service meant to run in the foreground is started with
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }
}
