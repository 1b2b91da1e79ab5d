/*
 * Handles the reply to the phone page's request. Success with error_code 0 shows the server
 * message, or a default text, and closes the page. Any other outcome writes a message into the
 * password rule label, and the status indicator is dismissed once the request ends.
 */
package app.ui.listener;

import net.garrinix.cuthome.bean.response.UserInfoResponse;
import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

import app.util2.GsonHelper;
import app.util2.ToastUtils;

/**
 * 提交修改手机密码请求回调
 */
public class UnregisterCallback extends com.lzy.okgo.callback.StringCallback {
    public final MobilePhoneUnregisterActivity activity;

    public UnregisterCallback(MobilePhoneUnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> stringApiResponse) {
        super.onError(stringApiResponse);
        activity.passwordRuleLabel.setText("设置密码错误");
    }

    @Override
    public void onFinish() {
        activity.statusHelper.dismiss();
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> stringApiResponse) {
        String result = stringApiResponse.body();
        // When the parse result is null, a parse failure is shown and nothing else runs.
        UserInfoResponse userInfoResponse = GsonHelper.fromJson(result, UserInfoResponse.class);
        if (userInfoResponse == null) {
            activity.passwordRuleLabel.setText("数据解析失败");
            return;
        }
        String errorMsg = userInfoResponse.getMsg();
        // Only error_code 0 counts as success; every other code keeps the page open so the label
        // text can be read.
        if (userInfoResponse.getError_code() == 0) {
            if (errorMsg != null && !errorMsg.isEmpty()) {
                ToastUtils.showShortToast(activity, errorMsg);
            } else {
                ToastUtils.showShortToast(activity, "设置密码成功");
            }
            activity.finish();
        } else if (errorMsg != null && !errorMsg.isEmpty()) {
            activity.passwordRuleLabel.setText(errorMsg);
        } else {
            activity.passwordRuleLabel.setText("设置密码失败");
        }
    }
}
