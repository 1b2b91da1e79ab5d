/*
 * OkGo string callback for the invite-code check on the login screen. A reply with error code 0
 * moves on to requestCaptcha for the stored phone number. Any other code, an unparsable body or a
 * network error shows a toast and re-enables the get-captcha button.
 */
package app.ui.listener;

import app.util2.GsonHelper;
import app.util2.ToastUtils;
import net.garrinix.cuthome.bean.response.CommonResponse;
import net.garrinix.cuthome.ui.activity.LoginActivity;

public class InviteCodeCallback extends com.lzy.okgo.callback.StringCallback {
    public final LoginActivity activity;
    public final String phone;

    public InviteCodeCallback(LoginActivity loginActivity, String phoneString) {
        this.activity = loginActivity;
        this.phone = phoneString;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> apiResponse) {
        CommonResponse commonResponse = GsonHelper.fromJson(apiResponse.body(), CommonResponse.class);
        if (commonResponse != null) {
            String msg = commonResponse.getMsg();
            if (commonResponse.getError_code() == 0) {
                // Only the failure paths re-enable the button; this path leaves it as it is.
                this.activity.requestCaptcha(this.phone);
            } else {
                // A null or empty server message falls back to a fixed text, so the toast is never
                // blank.
                if (msg == null || msg.isEmpty()) {
                    ToastUtils.showLongToast(this.activity, "邀请码不存在");
                } else {
                    ToastUtils.showLongToast(this.activity, msg);
                }

                this.activity.getCaptchaButton.setEnabled(true);
            }
        } else {
            // GsonHelper.fromJson returning null counts as a parse failure.
            this.activity.getCaptchaButton.setEnabled(true);
            ToastUtils.showShortToast(this.activity, "数据解析失败");
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> apiResponse) {
        super.onError(apiResponse);

        ToastUtils.showShortToast(this.activity, "请检查网络状态");
        this.activity.getCaptchaButton.setEnabled(true);
    }
}
