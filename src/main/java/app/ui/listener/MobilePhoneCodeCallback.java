/*
 * Handles the reply to a request made from the phone screen, using the activity's send-code button
 * and timer. The body is parsed as CommonResponse, and error_code 0 counts as success. On success
 * the send-code timer starts. Any other code, an unparsable body or a network error re-enables the
 * send-code button so the user can try again.
 */
package app.ui.listener;

import app.util2.GsonHelper;
import app.util2.ToastUtils;
import net.garrinix.cuthome.bean.response.CommonResponse;
import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

public class MobilePhoneCodeCallback extends com.lzy.okgo.callback.StringCallback {

    public final MobilePhoneUnregisterActivity activity;

    public MobilePhoneCodeCallback(MobilePhoneUnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);
        // The error path shows a short toast and re-enables the button, as the other failure
        // branches below also do.
        ToastUtils.showShortToast(activity, "\u83b7\u53d6\u5931\u8d25");
        activity.sendCodeButton.setEnabled(true);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        CommonResponse codeResponse = GsonHelper.fromJson(response.body(), CommonResponse.class);
        if (codeResponse != null) {
            String msg = codeResponse.getMsg();
            if (codeResponse.getError_code() == 0) {
                // 发送成功
                if (msg != null && !msg.isEmpty()) {
                    // The message is shown only when it is non-empty, so a success without a
                    // message shows no toast.
                    ToastUtils.showShortToast(activity, msg);
                }
                // The timer is started only if the activity created one; when it is null after a
                // success, the button is not re-enabled here.
                if (activity.sendCodeTimer != null) {
                    activity.sendCodeTimer.start();
                }
            } else {
                if (msg != null && !msg.isEmpty()) {
                    ToastUtils.showLongToast(activity, msg);
                }
                activity.sendCodeButton.setEnabled(true);
            }
        } else {
            activity.sendCodeButton.setEnabled(true);
            ToastUtils.showShortToast(activity, "\u6570\u636e\u89e3\u6790\u5931\u8d25");
        }
    }
}
