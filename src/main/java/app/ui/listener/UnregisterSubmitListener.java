/*
 * Submits a new password from the unregister screen's input. The text must be non-empty and match
 * the format pattern; otherwise the rule label shows the error. With moduleType 1 it posts the
 * logged-in user's id and the password to the update-user URL. Otherwise it posts the phone, code
 * and password from statusInfo to the forgot-password endpoint. Each branch shows loading only
 * after its checks pass and hands the reply to its own callback.
 */
package app.ui.listener;

import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.ApiUrls;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.MobileStatusInfo;
import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

/**
 * 密码提交按钮监听（修改密码或找回密码）
 */
public class UnregisterSubmitListener implements View.OnClickListener {
    public final MobilePhoneUnregisterActivity activity;

    public UnregisterSubmitListener(MobilePhoneUnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String newPassword = activity.inputEdit.getText().toString().trim();
        if (newPassword.isEmpty()) {
            activity.passwordRuleLabel.setText("密码不能为空");
            return;
        }

        // Accepts 6 to 16 characters from the listed set, and the two negative lookaheads reject
        // text that is all digits or all letters: abc123 passes, while 123456 and abcdef fail.
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z~!@#$^&|*-_+=.,?]{6,16}$");
        Matcher m = p.matcher(newPassword);

        if (!m.matches()) {
            activity.passwordRuleLabel.setText("密码格式不正确");
            return;
        }

        // 判断模式，如果是修改密码
        if (activity.moduleType == 1) {

            // A missing user or user id ends the click silently, with no label message, unlike the
            // checks above.
            if (App.userInfo == null) {
                return;
            }

            String userId = App.userInfo.getUser_id();
            if (userId == null || userId.isEmpty()) {
                return;
            }

            activity.statusHelper.showLoading();

            // 发送请求
            String url = ApiUrls.getUpdateUserUrl();
            Request params = new PostRequest<>(url);
            params.params("user_id", userId);
            params.params("password", newPassword);
            params.execute(new UnregisterCallback(activity));

            // Returning here keeps the change-password request from falling through into the reset
            // branch below.
            return;
        }

        // 否则为设置新密码
        MobileStatusInfo requestInfo = new MobileStatusInfo();

        // Phone and code come from statusInfo, so a missing or empty value there shows its own
        // label message and sends nothing.
        if (activity.statusInfo != null) {
            requestInfo.setPhone(activity.statusInfo.getPhone());
            requestInfo.setCode(activity.statusInfo.getCode());
            requestInfo.setPassword(newPassword);

            String phone = requestInfo.getPhone();
            String code = requestInfo.getCode();
            String password = requestInfo.getPassword();
            if (phone == null || phone.isEmpty()) {
                activity.passwordRuleLabel.setText("手机号不能为空");
                return;
            }
            if (code == null || code.isEmpty()) {
                activity.passwordRuleLabel.setText("验证码不能为空");
                return;
            }
            if (password == null || password.isEmpty()) {
                activity.passwordRuleLabel.setText("新密码不能为空");
                return;
            }

            activity.statusHelper.showLoading();

            // 发送请求
            String url = ApiUrls.BASE_URL + "/v1/" + "forgetPassword";
            Request params = new PostRequest<>(url);
            params.params("mobile", phone);
            params.params("captcha", code);
            params.params("password", password);
            params.execute(new PhoneUnregisterCallback(activity));
        } else {
            activity.passwordRuleLabel.setText("信息错误");
        }
    }
}
