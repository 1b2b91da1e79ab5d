/*
 * Button handler that closes the upload dialog, then starts the same upload as the card-number
 * path but passes an empty string in place of a card number.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

/**
 * 上传置顶卡弹窗取消监听器
 * <p>
 * 关闭弹窗后以空卡号执行上传
 */
public class UploadQrDismissListener implements View.OnClickListener {

    private final UploadQrCodeActivity activity;
    private final AlertDialog dialog;

    public UploadQrDismissListener(UploadQrCodeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // 不填写卡号，直接上传
        UploadQrCodeActivity.uploadQrCode(activity, "");
    }
}
