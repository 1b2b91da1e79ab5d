/*
 * OkGo string callback for a login request. A reply with error code 0 and user data goes to
 * LoginActivity.onLoginSuccess, and every other outcome ends in a toast. onFinish hides the
 * activity's loading view; OkGo calls it after either the success or the error callback.
 */
package app.ui.listener;

import app.util2.GsonHelper;
import app.util2.ToastUtils;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.bean.response.UserInfoResponse;
import net.garrinix.cuthome.ui.activity.LoginActivity;

public class LoginResponseCallback extends com.lzy.okgo.callback.StringCallback {
    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> apiResponse) {
        UserInfoResponse commonResponse = GsonHelper.fromJson(apiResponse.body(), UserInfoResponse.class);
        if (commonResponse != null) {
            if (commonResponse.getError_code() == 0) {
                UserInfo userInfo = commonResponse.getData();
                if (userInfo != null) {
                    // Unlike LoginSuccessCallback, this path saves no phone number before handing
                    // the user on.
                    LoginActivity.onLoginSuccess(this.activity, userInfo);
                } else {
                    ToastUtils.showShortToast(this.activity, "获取数据为空");
                }
            } else {
                // For a non-zero code, the server's msg is shown as it is.
                ToastUtils.showShortToast(this.activity, commonResponse.getMsg());
            }
        } else {
            ToastUtils.showShortToast(this.activity, "数据解析失败");
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> apiResponse) {
        super.onError(apiResponse);

        // The response message is appended to the network hint.
        ToastUtils.showShortToast(this.activity, "请检查网络状态，" + apiResponse.message());
    }

    @Override
    public void onFinish() {
        this.activity.statusHelper.hideLoading();
    }
}
