/*
 * Records the outcome of the phone-number check on the login screen rather than showing it.
 * Failures put a message into pendingTag. error_code 0 clears unusedFlag and, when the result flag
 * is set, also sets App.isForeground and reveals the invite-code input.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.response.ValidMobileResponse;
import net.garrinix.cuthome.ui.activity.LoginActivity;
import app.util2.GsonHelper;

/**
 * 手机号验证回调处理器
 * <p>
 * 该回调处理器负责处理手机号验证接口的响应结果
 */
public class ValidMobileCallback extends com.lzy.okgo.callback.StringCallback {

    private final LoginActivity activity;

    public ValidMobileCallback(LoginActivity activity) {
        this.activity = activity;
        return;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        ValidMobileResponse data = GsonHelper.fromJson(response.body(), ValidMobileResponse.class);
        if (data == null) {
            // No branch here shows a toast; each failure only records its text in pendingTag.
            activity.pendingTag = "验证数据解析失败";
            return;
        }
        
        String msg = data.getMsg();
        int errorCode = data.getError_code();
        if (errorCode == 0) {
            if (data.isResult()) {
                App.isForeground = true;
                activity.inviteCodeInput.setVisibility(View.VISIBLE);
            }
            activity.unusedFlag = false;
        } else {
            // 验证失败时保存错误消息
            activity.pendingTag = msg;
        }
        return;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        // 先调用父类处理
        super.onError(response);
        // The network-failure text joins a fixed prefix with the response's message.
        activity.pendingTag = "请检查网络状态，" + response.message();
        return;
    }
}
