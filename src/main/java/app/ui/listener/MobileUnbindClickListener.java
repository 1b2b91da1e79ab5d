/*
 * Send-code handler on the phone unbind screen. It takes the bound phone number from the app-wide
 * user info and asks the activity to send a verification code to it.
 */
package app.ui.listener;

import android.view.View;

import app.util2.ToastUtils;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

public class MobileUnbindClickListener implements View.OnClickListener {

    public final MobilePhoneUnregisterActivity activity;

    public MobileUnbindClickListener(MobilePhoneUnregisterActivity mobilePhoneUnregisterActivity) {
        this.activity = mobilePhoneUnregisterActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The button is disabled first so repeated taps cannot start extra requests. The
        // empty-number exit below re-enables it, while the send path leaves it disabled here.
        this.activity.sendCodeButton.setEnabled(false);
        String str = "";
        UserInfo userInfo = App.userInfo;
        if (userInfo != null) {
            String mobile = userInfo.getMobile();
            if (mobile != null && !mobile.isEmpty()) {
                str = mobile;
            }
        }
        // A null user, a null number or an empty number all end here with a toast, and no code is
        // sent.
        if (str.isEmpty()) {
            this.activity.sendCodeButton.setEnabled(true);
            ToastUtils.showShortToast(this.activity, "您绑定的手机号有误");
            return;
        }
        MobilePhoneUnregisterActivity mobilePhoneUnregisterActivity = this.activity;
        MobilePhoneUnregisterActivity.sendVerifyCode(mobilePhoneUnregisterActivity, str);
    }
}
