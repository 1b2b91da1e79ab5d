/*
 * Tracks the upload request from the upload screen: onStart shows a loading state and onFinish
 * hides it. A parsed CommonResponse with error_code 0 shows any server message, finishes the
 * activity and posts event 104. Other codes only show a non-empty server message, and a body that
 * does not parse shows a parse-failure toast.
 */
package app.ui.listener;

import app.util2.GsonHelper;
import app.util2.ToastUtils;
import net.garrinix.cuthome.bean.response.CommonResponse;
import net.garrinix.cuthome.ui.activity.UploadPkActivity;

public class UploadPkCallback extends com.lzy.okgo.callback.StringCallback {
    public final UploadPkActivity activity;

    public UploadPkCallback(UploadPkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.statusHelper.dismissLoading();
    }

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
        activity.statusHelper.showLoading("正在上传");
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        CommonResponse result = GsonHelper.fromJson(response.body(), CommonResponse.class);
        if (result != null) {
            String message = result.getMsg();
            if (result.getError_code() == 0) {
                if (message != null && !message.isEmpty()) ToastUtils.showShortToast(activity, message);
                // finish only schedules the activity's teardown, so postEvent can still run on it
                // right after.
                activity.finish();
                activity.postEvent(104);
            } else {
                if (message != null && !message.isEmpty()) ToastUtils.showShortToast(activity, message);
            }
        } else {
            ToastUtils.showShortToast(activity, "数据解析失败");
        }
    }
}
