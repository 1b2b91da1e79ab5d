/*
 * Switches the upload dialog from its tip text to top-card number entry and rebinds the submit
 * button so it checks the number and then calls the static upload with it. The first click only
 * changes the views. The later submit click rejects empty input or input that is not 10 characters
 * long with a toast, and only valid input dismisses the dialog and starts the upload.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util2.ToastUtils;
import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

/**
 * 置顶卡填写卡号监听器
 * <p>
 * 点击后切换到卡号输入模式
 * 验证输入后执行上传操作
 */
public class QrCardInputListener implements View.OnClickListener {

    private final UploadQrCodeActivity activity;
    private final TextView tipView;
    private final TextView submitView;
    private final EditText input;
    private final AlertDialog dialog;

    public QrCardInputListener(
        UploadQrCodeActivity activity,
        EditText input,
        TextView tipView,
        TextView submitView,
        AlertDialog dialog
    ) {
        this.activity = activity;
        this.input = input;
        this.tipView = tipView;
        this.submitView = submitView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        input.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.GONE);

        submitView.setText("置顶发布");
        input.setHint("请填写10位置顶卡号");
        // This replaces the submit view's previous click handler, so from now on every submit goes
        // through the number check.
        submitView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String cardNo = input.getText().toString();
                if (cardNo.isEmpty()) {
                    ToastUtils.showShortToast(activity, "内容不能为空");
                    return;
                }
                // Any 10 characters pass, whether they are digits or not.
                if (cardNo.length() != 10) {
                    ToastUtils.showShortToast(activity, "请输入10位长度的卡号");
                    return;
                }
                dialog.dismiss();

                UploadQrCodeActivity.uploadQrCode(activity, cardNo);
            }
        });
        return;
    }
}
