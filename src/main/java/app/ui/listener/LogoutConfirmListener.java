/*
 * Confirm-button handler that logs the user out, hides the password and profile rows of the
 * settings screen and shows a success toast, then closes both the dialog and the settings screen.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.promo.AppUtils;
import app.util2.ToastUtils;
import net.garrinix.cuthome.ui.activity.SettingActivity;

/**
 * 退出登录确认按钮监听器
 */
public class LogoutConfirmListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final AlertDialog dialog;

    public LogoutConfirmListener(SettingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logout();
        activity.passwordItem.setVisibility(View.GONE);
        activity.profileItem.setVisibility(View.GONE);
        ToastUtils.showShortToast(activity, "退出登录成功");
        // The dialog is dismissed before finish so that it does not outlive its activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
