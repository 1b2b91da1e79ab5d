/*
 * Drives the loading indicator and reads the reply to the top-card upload request. Loading appears
 * in onStart and is hidden in onFinish after success or error. A reply with error_code 0 sets
 * RESULT_OK and closes the screen so the caller receives a positive result, while any other code
 * shows the server message in a long toast if one is present.
 */
package app.ui.listener;

import android.app.Activity;

import net.garrinix.cuthome.bean.response.CommonResponse;
import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;
import app.util2.GsonHelper;
import app.util2.ToastUtils;

/**
 * 上传置顶卡回调处理器
 * <p>
 * 处理上传置顶卡接口的响应、状态等
 * 成功时设置返回结果并关闭页面
 */
public class UploadQrCodeCallback extends com.lzy.okgo.callback.StringCallback {

    private final UploadQrCodeActivity activity;

    public UploadQrCodeCallback(UploadQrCodeActivity activity) {
        this.activity = activity;
        return;
    }
    
    @Override
    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
        // Loading shown at request start is hidden only in onFinish(), not in onSuccess().
        activity.statusHelper.showLoading("正在上传");
        return;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // 将JSON字符串转换为CommonResponse对象
        CommonResponse data = GsonHelper.fromJson(response.body(), CommonResponse.class);
        // On a parse failure the screen stays open and no result code is set.
        if (data == null) {
            ToastUtils.showShortToast(activity, "数据解析失败");
            return;
        }

        String msg = data.getMsg();
        int errorCode = data.getError_code();
        if (errorCode == 0) {
            // 显示成功提示
            if (msg != null && !msg.isEmpty()) {
                ToastUtils.showShortToast(activity, msg);
            }

            // 设置返回结果码
            activity.setResult(Activity.RESULT_OK);
            // 关闭当前页面，返回到之前的页面
            activity.finish();
        } else {
            // 显示服务器返回的错误消息
            if (msg != null && !msg.isEmpty()) {
                ToastUtils.showLongToast(activity, msg);
            }
        }
        return;
    }

    /**
     * 请求完成后的回调
     */
    @Override
    public void onFinish() {
        activity.statusHelper.hideLoading();
        return;
    }
}
