/*
 * Sends a verification code to the phone number held in the unregister screen's statusInfo.
 */
package app.ui.listener;

import android.view.View;

import app.util2.ToastUtils;
import net.garrinix.cuthome.bean.MobileStatusInfo;
import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

public class UnregisterSendCodeClickListener implements android.view.View.OnClickListener {
    public final net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity activity;

    public UnregisterSendCodeClickListener(MobilePhoneUnregisterActivity mobilePhoneUnregisterActivity) {
        super();
        this.activity = mobilePhoneUnregisterActivity;
    }

    public void onClick(View view) {
        // Disabled before anything else, so repeated taps can't start a second send. This method
        // re-enables it only when no phone number is found.
        this.activity.sendCodeButton.setEnabled(false);
        // passStr stays empty when statusInfo is null, and getPhone may return null, so both cases
        // reach the empty-phone toast.
        String passStr = "";

        MobileStatusInfo statusInfo = this.activity.statusInfo;
        if (statusInfo != null) {
            passStr = statusInfo.getPhone();
        }

        if (passStr != null && !passStr.isEmpty()) {
            MobilePhoneUnregisterActivity.sendVerifyCode(this.activity, passStr);
        } else {
            this.activity.sendCodeButton.setEnabled(true);
            ToastUtils.showShortToast(this.activity, "手机号为空");
        }
    }
}
