/*
 * Watches the phone-number field on the login screen. Each edit resets the screen's pending tag
 * and flags. At exactly 11 characters it sends a GET request to check the number and passes the
 * reply to ValidMobileCallback; at any other length it only hides the invite-code input.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.config.ApiUrls;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.ui.activity.LoginActivity;

/**
 * 登录页面手机号输入监听器
 */
public class PhoneTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String inputNumber = s.toString();

        // 重置流程标记
        activity.pendingTag = "";
        activity.unusedFlag = true;
        // These resets run before the length check, so they apply to every edit, including edits
        // that send no request.
        App.isForeground = false;

        // 判断手机号的长度
        if (inputNumber.length() != 11) {
            if (activity.inviteCodeInput.getVisibility() == View.VISIBLE) {
                activity.inviteCodeInput.setVisibility(View.GONE);
            }

            return;
        }

        // 请求手机号的有效性
        String url = ApiUrls.BASE_URL + "/v1/" + "validMobile";
        Request params = new GetRequest<>(url);
        params.params("mobile", inputNumber);
        params.execute(new ValidMobileCallback(activity));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
