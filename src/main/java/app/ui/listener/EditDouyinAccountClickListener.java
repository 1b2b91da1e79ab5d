/*
 * Opens the single-value editor from the QR-code upload screen, passing an EditSingleInfo built
 * from a title and a field label.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.bean.EditSingleInfo;
import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class EditDouyinAccountClickListener implements android.view.View.OnClickListener {
    public final net.garrinix.cuthome.ui.activity.UploadQrCodeActivity activity;

    public EditDouyinAccountClickListener(UploadQrCodeActivity uploadQrCodeActivity) {
        this.activity = uploadQrCodeActivity;
    }

    @Override
    public void onClick(View view) {
        // Request code 12 sets this edit apart from the UID edit, which uses 13 on the same
        // activity.
        UploadQrCodeActivity.startEditSingleInfo(this.activity, new EditSingleInfo("修改抖音号", "抖音号"), 12);
    }
}
