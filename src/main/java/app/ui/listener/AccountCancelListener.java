/*
 * Handles the account-cancel button on the unregister screen. It takes the logged-in user's id
 * from App.userInfo and the code typed in the screen's input, and stops with a short toast if
 * either is empty. Otherwise it shows a loading state, sends both as parameters of a GET request,
 * and passes the reply to PhoneUnregisterSubmitCallback.
 */
package app.ui.listener;

import android.view.View;

import app.config.ApiUrls;
import app.util2.ToastUtils;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

/**
 * 注销账号按钮监听
 */
public class AccountCancelListener implements View.OnClickListener {
    public final MobilePhoneUnregisterActivity activity;

    public AccountCancelListener(MobilePhoneUnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserInfo userInfo = App.userInfo;
        String userId;
        // A missing user, a null id and an empty id all become the empty string, so the one check
        // below covers every case.
        if (userInfo == null || (userId = userInfo.getUser_id()) == null || userId.isEmpty()) {
            userId = "";
        }
        if (userId.isEmpty()) {
            ToastUtils.showShortToast(activity, "userId为空");
            return;
        }

        // 获取验证码
        String captcha = activity.inputEdit.getText().toString().trim();
        if (captcha.isEmpty()) {
            ToastUtils.showShortToast(activity, "验证码不能为空");
            return;
        }

        activity.statusHelper.showLoading("正在提交");

        // 发送请求
        String url = ApiUrls.BASE_URL + "/v1/" + "AccountCancel";
        Request params = new GetRequest<>(url);
        params.params("user_id", userId);
        params.params("captcha", captcha);
        params.execute(new PhoneUnregisterSubmitCallback(activity));
    }
}
