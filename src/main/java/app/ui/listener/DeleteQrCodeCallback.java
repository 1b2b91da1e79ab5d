/*
 * Handles the server reply to a request that deletes one card. The body is parsed as a common
 * response: error_code 0 counts as success and triggers a list reload, and any other code shows
 * the server message or a default text. The loading indicator that DeleteQrCodeListener shows is
 * hidden in onFinish, which the request library calls after success or error.
 */
package app.ui.listener;

import net.garrinix.cuthome.bean.QrCodeBean;
import net.garrinix.cuthome.bean.response.CommonResponse;
import net.garrinix.cuthome.ui.activity.MyCardActivity;
import app.util2.GsonHelper;
import app.util2.ToastUtils;

/**
 * 删除置顶卡回调处理器
 * <p>
 * 负责处理删除置顶卡接口的响应结果
 * 根据返回的error_code判断操作是否成功
 * 处理完成后隐藏加载动画，成功时重新加载列表
 * <p>
 * 执行结果：
 * - 成功：刷新列表
 * - 失败：显示错误消息
 */
public class DeleteQrCodeCallback extends com.lzy.okgo.callback.StringCallback {

    private final MyCardActivity activity;
    private final QrCodeBean bean;

    public DeleteQrCodeCallback(MyCardActivity activity, QrCodeBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // 将JSON字符串转换为CommonResponse对象
        CommonResponse data = GsonHelper.fromJson(response.body(), CommonResponse.class);
        // When the body cannot be parsed, only a toast is shown, and onFinish still hides the
        // loading indicator.
        if (data == null) {
            ToastUtils.showShortToast(activity, "数据解析失败");
            return;
        }
        
        String msg = data.getMsg();
        int errorCode = data.getError_code();
        if (errorCode == 0) {
            // 成功：显示成功提示
            if (msg == null || msg.isEmpty()) {
                msg = "移除成功";
            }
            ToastUtils.showShortToast(activity, msg);
            // The removed card's selected flag is copied to the activity before the reload is
            // requested, so the value is already in place when loadQrCodeList runs.
            activity.selectLastOnLoad = bean.isSelected();
            activity.loadQrCodeList(false);
        } else {
            // 失败：显示错误提示
            if (msg == null || msg.isEmpty()) {
                msg = "移除失败";
                ToastUtils.showShortToast(activity, msg);
            } else {
                ToastUtils.showLongToast(activity, msg);
            }
        }
        return;
    }

    @Override
    public void onFinish() {
        // 隐藏加载动画
        activity.statusHelper.hideLoading();
        return;
    }
}
