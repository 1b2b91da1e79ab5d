/*
 * Opens the single-value editor from the QR-code upload screen for the UID field, using request
 * code 13.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.bean.EditSingleInfo;
import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class EditUidClickListener implements android.view.View.OnClickListener {
    public final net.garrinix.cuthome.ui.activity.UploadQrCodeActivity activity;

    public EditUidClickListener(UploadQrCodeActivity uploadQrCodeActivity) {
        this.activity = uploadQrCodeActivity;
    }

    @Override
    public void onClick(View view) {
        // Besides title and label, this EditSingleInfo carries null, false, a further text and the
        // numbers 2 and 101. The two-argument form used for request code 12 leaves these out.
        UploadQrCodeActivity.startEditSingleInfo(
                this.activity, new EditSingleInfo("修改抖音UID", "抖音UID", null,
                        false, "查看教程", 2, 101), 13);
    }
}
