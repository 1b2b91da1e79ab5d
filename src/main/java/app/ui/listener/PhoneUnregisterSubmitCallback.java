/*
 * Handles the reply to the unregister submission. A CommonResponse with error_code 0 shows a
 * toast, calls app.promo.AppUtils.logout and starts MainTabActivity. Every other outcome only
 * shows a toast, and onFinish ends the loading state in all cases.
 */
package app.ui.listener;

import android.content.Intent;

import app.promo.AppUtils;
import app.util2.GsonHelper;
import app.util2.ToastUtils;
import net.garrinix.cuthome.bean.response.CommonResponse;
import net.garrinix.cuthome.ui.activity.MainTabActivity;
import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

public class PhoneUnregisterSubmitCallback extends com.lzy.okgo.callback.StringCallback {
    public final MobilePhoneUnregisterActivity activity;

    public PhoneUnregisterSubmitCallback(MobilePhoneUnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);
        ToastUtils.showShortToast(activity, "提交错误");
    }

    @Override
    public void onFinish() {
        activity.statusHelper.dismissLoading();
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // A body that does not parse gives null and is reported as a parse failure.
        CommonResponse result = GsonHelper.fromJson(response.body(), CommonResponse.class);
        if (result != null) {
            String message = result.getMsg();
            if (result.getError_code() == 0) {
                if (message == null || message.isEmpty()) {
                    message = "提交申请成功";
                }
                ToastUtils.showShortToast(activity, message);

                // Logout is called before MainTabActivity is started, so it has already run when
                // that screen opens.
                AppUtils.logout();
                // 跳转到首页
                Intent intent = new Intent(activity, MainTabActivity.class);
                activity.startActivity(intent);
            } else {
                // A failure without a server message gets a short default toast; a server message
                // is shown as a long toast instead.
                if (message == null || message.isEmpty()) {
                    ToastUtils.showShortToast(activity, "提交失败");
                } else {
                    ToastUtils.showLongToast(activity, message);
                }
            }
        } else {
            ToastUtils.showShortToast(activity, "数据解析失败");
        }
    }
}
