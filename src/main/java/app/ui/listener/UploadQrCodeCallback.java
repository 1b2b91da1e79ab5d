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
public class UploadQrCodeCallback extends b.o.a.c.d_2 {

    private final UploadQrCodeActivity activity;

    public UploadQrCodeCallback(UploadQrCodeActivity activity) {
        this.activity = activity;
        return;
    }
    
    @Override
    public void e(b.o.a.j.c.e_2<String, ? extends b.o.a.j.c.e_2> request) {
        // Loading shown at request start is hidden only in d(), not in f().
        activity.statusHelper.showLoading("正在上传");
        return;
    }

    @Override
    public void f(b.o.a.i.d_2<String> response) {
        // 将JSON字符串转换为CommonResponse对象
        CommonResponse data = GsonHelper.fromJson(response.a, CommonResponse.class);
        if (data == null) {
            ToastUtils.showShortToast(activity, "数据解析失败");
            return;
        }

        String msg = data.getMsg();
        int errorCode = data.getError_code();
        // Success toasts are short and error toasts long; a null or empty message shows none.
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
    public void d() {
        activity.statusHelper.hideLoading();
        return;
    }
}
