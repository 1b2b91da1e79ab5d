/*
 * Handles the agree button of the privacy dialog on the splash screen. It continues only when the
 * status view is selected. It then closes the dialog, stores isAgreePrivacyPolicy as true,
 * initialises the SDKs and requests five permissions. It goes straight to the guide when
 * requestPermissions returns true.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;
import app.util2.ToastUtils;
import net.garrinix.cuthome.ui.activity.SplashActivity;

public class PrivacyAgreeClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final TextView statusView;
    public final AlertDialog dialog;

    public PrivacyAgreeClickListener(SplashActivity activity, TextView statusView, AlertDialog dialog) {
        this.activity = activity;
        this.statusView = statusView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The status view's selected state acts as the consent tick; when it is not selected the
        // dialog stays open and only a toast is shown.
        if (statusView.isSelected()) {
            dialog.dismiss();
            // The flag is saved before SDK setup and the permission step, so it is stored even if
            // those do not finish.
            AppUtils.putPreference(activity, "isAgreePrivacyPolicy", Boolean.TRUE);
            // 同意了隐私政策，再去初始化第三方SDK
            app.promo.AppUtils.initSdks();

            // 检查并申请所需的权限
            if (AppUtils.requestPermissions(activity, "android.permission.READ_PHONE_STATE",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
                // 已有需要的权限，直接进行下一步跳转
                SplashActivity.startGuide(activity);
            }
        } else {
            ToastUtils.showShortToast(activity, "请先勾选上方按钮后再点击同意");
        }
    }
}
