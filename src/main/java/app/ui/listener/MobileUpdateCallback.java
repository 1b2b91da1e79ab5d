/*
 * OkGo string callback for the phone number update request. It parses the JSON reply into
 * UserInfoResponse and shows either the server message or a default one. On error_code 0 it
 * relaunches the unbind screen in mode 2 with the new number. The status view is hidden in
 * onFinish, which OkGo calls after either success or error.
 */
package app.ui.listener;

import app.util2.GsonHelper;
import app.util2.ToastUtils;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.MobileStatusInfo;
import net.garrinix.cuthome.bean.response.UserInfoResponse;
import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

public class MobileUpdateCallback extends com.lzy.okgo.callback.StringCallback {

    public final MobilePhoneUnregisterActivity activity;

    /**
     * Number sent in the request, forwarded to the relaunched screen on success.
     */
    public final String phone;

    public MobileUpdateCallback(MobilePhoneUnregisterActivity mobilePhoneUnregisterActivity, String str) {
        this.activity = mobilePhoneUnregisterActivity;
        this.phone = str;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        // The base implementation runs first, then a generic error toast is shown.
        super.onError(response);
        ToastUtils.showShortToast(this.activity, "更新手机号错误");
    }

    @Override
    public void onFinish() {
        BaseActivity baseActivity = this.activity;
        int i = MobilePhoneUnregisterActivity.defaultMode;
        baseActivity.statusHelper.hide();
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        UserInfoResponse userInfoResponse = GsonHelper.fromJson(response.body(), UserInfoResponse.class);
        if (userInfoResponse != null) {
            String msg = userInfoResponse.getMsg();
            // Non-zero codes stop here. The server message is preferred, with a generic failure
            // text when it is null or empty.
            if (userInfoResponse.getError_code() != 0) {
                if (msg != null && !msg.isEmpty()) {
                    ToastUtils.showShortToast(this.activity, msg);
                    return;
                } else {
                    ToastUtils.showShortToast(this.activity, "更新手机号失败");
                    return;
                }
            }
            if (msg != null && !msg.isEmpty()) {
                ToastUtils.showShortToast(this.activity, msg);
            } else {
                ToastUtils.showShortToast(this.activity, "更新手机号成功");
            }
            MobileStatusInfo mobileStatusInfo = new MobileStatusInfo();
            mobileStatusInfo.setPhone(this.phone);
            // The relaunched screen receives mode 2 and a MobileStatusInfo carrying only the
            // phone.
            MobilePhoneUnregisterActivity.launch(this.activity, 2, mobileStatusInfo);
            return;
        }
        // A null parse result ends in a parse-failure toast, with no relaunch.
        ToastUtils.showShortToast(this.activity, "数据解析失败");
    }
}
