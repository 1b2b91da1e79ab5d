/*
 * Opens the single-field editor for the nickname on the QR code upload screen, with title and
 * label texts for editing a nickname and 10 as the last argument.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.bean.EditSingleInfo;
import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class QrCodeNicknameListener implements View.OnClickListener {
    public final UploadQrCodeActivity activity;

    public QrCodeNicknameListener(UploadQrCodeActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        EditSingleInfo info = new EditSingleInfo("修改昵称", "昵称");
        UploadQrCodeActivity.startEditSingleInfo(activity, info, 10);
    }
}
