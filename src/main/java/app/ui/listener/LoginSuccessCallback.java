/*
 * OkGo string callback for a phone login that carries the phone number used. On error code 0 with
 * user data, it saves the number in preferences under key_login_tel and then hands the user to
 * LoginActivity.onLoginSuccess. Parse failures, empty data and server errors show toasts. onFinish
 * hides the loading view after either outcome.
 */
package app.ui.listener;

import app.util.AppUtils;
import app.util2.GsonHelper;
import app.util2.ToastUtils;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.bean.response.UserInfoResponse;
import net.garrinix.cuthome.ui.activity.LoginActivity;

public class LoginSuccessCallback extends com.lzy.okgo.callback.StringCallback {
    public final LoginActivity activity;
    public final String phone;

    public LoginSuccessCallback(LoginActivity loginActivity, String phoneString) {
        this.activity = loginActivity;
        this.phone = phoneString;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        UserInfoResponse commonResponse = GsonHelper.fromJson(response.body(), UserInfoResponse.class);

        if (commonResponse == null) {
            ToastUtils.showShortToast(this.activity, "数据解析失败");
        } else if (commonResponse.getError_code() == 0) {
            UserInfo userInfo = commonResponse.getData();

            if (userInfo != null) {
                // Saved before onLoginSuccess, so the stored number is already in place when the
                // login handling runs. Nothing is saved when data is missing.
                AppUtils.putPreference(this.activity, "key_login_tel", this.phone);

                LoginActivity.onLoginSuccess(this.activity, userInfo);
            } else {
                ToastUtils.showShortToast(this.activity, "获取数据为空");
            }

        } else {

            // For a non-zero code, the server's msg is shown as it is.
            ToastUtils.showShortToast(this.activity, commonResponse.getMsg());
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> apiResponse) {
        super.onError(apiResponse);

        // apiResponse.message() is appended to the network message.
        ToastUtils.showShortToast(this.activity, "请检查网络状态，" + apiResponse.message());
    }

    @Override
    public void onFinish() {
        this.activity.statusHelper.hideLoading();
    }
}
