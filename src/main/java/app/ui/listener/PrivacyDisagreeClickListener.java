/*
 * Handles the disagree button of the privacy dialog. The dialog is dismissed and then the splash
 * activity is finished, and no consent flag is written here.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import net.garrinix.cuthome.ui.activity.SplashActivity;

public class PrivacyDisagreeClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final AlertDialog dialog;

    public PrivacyDisagreeClickListener(SplashActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // 不同意就关闭启动页
        dialog.dismiss();
        activity.finish();
    }
}
