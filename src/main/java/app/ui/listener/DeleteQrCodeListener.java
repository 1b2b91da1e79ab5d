/*
 * Confirm-button handler for deleting a card. When a logged-in user with a non-empty id exists, it
 * shows loading and posts the user id and card id to the delete endpoint, and DeleteQrCodeCallback
 * handles the reply. The dialog is dismissed in every case, so with no user the click only closes
 * it.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.config.ApiUrls;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.QrCodeBean;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.ui.activity.MyCardActivity;

/**
 * 删除置顶卡监听器
 * <p>
 * 功能：
 * 1. 获取当前用户信息
 * 2. 验证用户登录状态
 * 3. 显示删除中的加载提示
 * 4. 构建API请求URL
 * 5. 发送删除请求到服务器
 * 最后关闭弹窗
 */
public class DeleteQrCodeListener implements View.OnClickListener {

    private final MyCardActivity activity;
    private final QrCodeBean bean;
    private final AlertDialog dialog;

    public DeleteQrCodeListener(MyCardActivity activity, QrCodeBean bean, AlertDialog dialog) {
        this.activity = activity;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UserInfo userInfo = App.userInfo;
        if (userInfo != null) {
            String userId = userInfo.getUser_id();
            if (userId != null && !userId.isEmpty()) {
                // Loading is shown only when a request follows; DeleteQrCodeCallback.onFinish() hides it
                // again.
                activity.statusHelper.showLoading("删除中");
                // The endpoint is the base URL followed by the versioned path, giving BASE_URL +
                // "/v1/deleteQrcode".
                String url = ApiUrls.BASE_URL + "/v1/" + "deleteQrcode";
                com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.PostRequest<>(url);
                request.params("user_id", userId);
                request.params("id", bean.getId());
                // The same bean is passed to the callback so it can read the card's selected flag
                // after a successful delete.
                request.execute(new DeleteQrCodeCallback(activity, bean));
            }
        }
        dialog.dismiss();
    }
}
