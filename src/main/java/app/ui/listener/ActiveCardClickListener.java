/*
 * Click handler for a card-activation dialog. It reads the typed card number and checks that it is
 * non-empty and exactly ten characters long. It then posts the number with the QR code's id to the
 * activeCard endpoint. Invalid input only shows a toast and leaves the dialog open for another
 * try, and the server's reply goes to MyCardCallback.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.config.ApiUrls;
import app.util2.ToastUtils;
import net.garrinix.cuthome.bean.QrCodeBean;
import net.garrinix.cuthome.ui.activity.MyCardActivity;

public class ActiveCardClickListener implements View.OnClickListener {
    public final MyCardActivity activity;
    public final EditText text;
    public final AlertDialog dialog;
    public final QrCodeBean bean;

    public ActiveCardClickListener(MyCardActivity activity, EditText text, AlertDialog dialog, QrCodeBean bean) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        String value = text.getText().toString();
        if (value.isEmpty()) {
            ToastUtils.showShortToast(activity, "内容不能为空");
            return;
        }
        // Only the length is checked, not which characters are used, so any ten characters pass
        // this step.
        if (value.length() != 10) {
            ToastUtils.showShortToast(activity, "请输入10位长度的卡号");
            return;
        }
        // The dialog closes only after validation passes and before the request is sent;
        // MyCardCallback handles the outcome.
        dialog.dismiss();
        // 提交激活卡号请求
        String url = ApiUrls.BASE_URL + "/v1/" + "activeCard";
        com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.PostRequest<>(url);
        // Both values are sent as form params of the POST: the QR code's id and the typed text as
        // card_pwd.
        request.params("qrcode_id", this.bean.getId());
        request.params("card_pwd", value);
        request.execute(new MyCardCallback(activity));
    }
}
