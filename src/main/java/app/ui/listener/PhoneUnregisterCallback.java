/*
 * Handles the server reply to a request sent from the phone unregister screen. The body is parsed
 * as a CommonResponse. error_code 0 shows a success toast, then either closes this screen or opens
 * the login screen. Other codes, network errors and parse failures put a message in
 * passwordRuleLabel. onFinish ends the loading state whatever the outcome.
 */
package app.ui.listener;

import android.content.Intent;

import app.start.ActivityStack;
import app.util2.GsonHelper;
import app.util2.ToastUtils;
import net.garrinix.cuthome.bean.response.CommonResponse;
import net.garrinix.cuthome.ui.activity.LoginActivity;
import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

public class PhoneUnregisterCallback extends com.lzy.okgo.callback.StringCallback {
    public final MobilePhoneUnregisterActivity activity;

    public PhoneUnregisterCallback(MobilePhoneUnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);
        activity.passwordRuleLabel.setText("设置错误");
    }

    @Override
    public void onFinish() {
        activity.statusHelper.dismissLoading();
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // GsonHelper returning null is treated as a parse failure and reported in the label.
        CommonResponse result = GsonHelper.fromJson(response.body(), CommonResponse.class);
        if (result != null) {
            String message = result.getMsg();
            if (result.getError_code() == 0) {
                // A missing or empty server message falls back to a default success text.
                if (message == null || message.isEmpty()) {
                    message = "设置密码成功";
                }
                ToastUtils.showShortToast(activity, message);

                // Only moduleType 2 closes the screen through ActivityStack; any other value
                // starts LoginActivity without finishing this one.
                if (activity.moduleType == 2) {
                    // 关闭当前界面
                    ActivityStack.getInstance().finishActivity(MobilePhoneUnregisterActivity.class);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            } else {
                // 失败信息直接显示在页面上
                if (message == null || message.isEmpty()) {
                    message = "设置密码失败";
                    activity.passwordRuleLabel.setText(message);
                } else {
                    activity.passwordRuleLabel.setText(message);
                }
            }
        } else {
            activity.passwordRuleLabel.setText("数据解析失败");
        }
    }
}
