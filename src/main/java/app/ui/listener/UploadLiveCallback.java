/*
 * Drives the loading indicator and reads the reply to the live-card upload request. Loading
 * appears in onStart and is hidden in onFinish, which runs after success or error. A reply with
 * error_code 0 closes the screen and posts event 102, while any other code only shows the server
 * message when one is present.
 */
package app.ui.listener;

import net.garrinix.cuthome.bean.response.CommonResponse;
import net.garrinix.cuthome.ui.activity.UploadLiveActivity;
import app.util2.GsonHelper;
import app.util2.ToastUtils;

/**
 * 上传直播卡回调处理器
 * <p>
 * 处理上传直播卡接口的响应、状态等
 * 成功时关闭页面并发送102事件
 */
public class UploadLiveCallback extends com.lzy.okgo.callback.StringCallback {

    private final UploadLiveActivity activity;

    public UploadLiveCallback(UploadLiveActivity activity) {
        this.activity = activity;
        return;
    }
    
    @Override
    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
        // Paired with hideLoading in onFinish(); onSuccess() does not touch the loading state.
        activity.statusHelper.showLoading("正在上传");
        return;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // 将JSON字符串转换为CommonResponse对象
        CommonResponse data = GsonHelper.fromJson(response.body(), CommonResponse.class);
        // When the body cannot be parsed, the screen stays open and only a toast explains why.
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
            
            // 关闭当前页面，返回到之前的页面
            activity.finish();
            // postEvent runs after finish because finish only schedules the close, so the activity
            // can still be used here.
            activity.postEvent(102);
        } else {
            // 显示服务器返回的错误消息
            if (msg != null && !msg.isEmpty()) {
                ToastUtils.showShortToast(activity, msg);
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
