/*
 * Confirm button of the privacy dialog. It proceeds only when the agree box is in the selected
 * state: it closes the dialog, initializes the SDKs and stores isAgreePrivacyPolicy as true.
 * Otherwise it shows a toast and the dialog stays open.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util2.ToastUtils;
import app.util.AppUtils;
import net.garrinix.cuthome.ui.activity.MainTabActivity;

/**
 * 协议确认点击
 */
public class MainPrivacyConfirmListener implements View.OnClickListener {
    public final MainTabActivity activity;
    public final TextView agreeBox;
    public final AlertDialog dialog;

    public MainPrivacyConfirmListener(MainTabActivity activity, TextView agreeBox, AlertDialog dialog) {
        this.activity = activity;
        this.agreeBox = agreeBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Agreement is read from isSelected(), so the agree box must have its selected state kept
        // up to date.
        if (agreeBox.isSelected()) {
            dialog.dismiss();
            app.promo.AppUtils.initSdks();
            AppUtils.putPreference(activity, "isAgreePrivacyPolicy", true);
        } else {
            ToastUtils.showShortToast(activity, "请先勾选上方按钮后再点击同意");
        }
    }
}
