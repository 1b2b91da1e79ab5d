/*
 * Get-captcha handler on the login screen. It checks the typed phone number, remembers it in
 * preferences, and then requests a captcha directly. While App.isForeground is set, it instead
 * first validates an invite code through a GET request whose InviteCodeCallback receives the
 * phone. The button is disabled at the start and re-enabled on each rejection handled here.
 */
package app.ui.listener;

import android.view.View;

import app.config.ApiUrls;
import app.util.AppUtils;
import app.util2.ToastUtils;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.ui.activity.LoginActivity;

public class PhoneLoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public PhoneLoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        loginActivity.getCaptchaButton.setEnabled(false);
        String phone = loginActivity.phoneInput.getText().toString();
        if (phone.isEmpty()) {
            ToastUtils.showShortToast(this.activity, "手机号不能为空");
            this.activity.getCaptchaButton.setEnabled(true);
        } else if (phone.length() != 11) {
            ToastUtils.showShortToast(this.activity, "手机号格式不正确");
            this.activity.getCaptchaButton.setEnabled(true);
        } else if (this.activity.unusedFlag) {
            this.activity.getCaptchaButton.setEnabled(true);
            String str = this.activity.pendingTag;
            if (str != null && !str.isEmpty()) {
                ToastUtils.showLongToast(this.activity, this.activity.pendingTag);
            }
            String current = this.activity.phoneInput.getText().toString();
            if (current.length() > 1) {
                String substring = current.substring(0, current.length() - 1);
                this.activity.phoneInput.setText(substring);
            }
        } else {
            // The number is saved under key_login_tel before any request, so it is stored even if
            // the invite code check later fails.
            AppUtils.putPreference(this.activity, "key_login_tel", phone);
            if (App.isForeground) {
                String inviteCode = this.activity.inviteCodeInput.getText().toString();
                if (inviteCode.isEmpty()) {
                    this.activity.getCaptchaButton.setEnabled(true);
                    ToastUtils.showShortToast(this.activity, "邀请码不能为空");
                    return;
                }
                // The request goes to BASE_URL plus /v1/validInviteCode, with the code as the
                // inviteCode query parameter; this path does not re-enable the button.
                String url = ApiUrls.BASE_URL + "/v1/" + "validInviteCode";
                com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.GetRequest<>(url);
                request.params("inviteCode", inviteCode);
                request.execute(new InviteCodeCallback(this.activity, phone));
                return;
            }
            this.activity.requestCaptcha(phone);
        }
    }
}
