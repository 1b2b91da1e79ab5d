/*
 * Click listener that forwards each tap to UploadQrCodeActivity.selectGender(activity, true).
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class UploadQrCodeAuthClickListener implements View.OnClickListener {
    public final UploadQrCodeActivity activity;

    public UploadQrCodeAuthClickListener(UploadQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UploadQrCodeActivity.selectGender(activity, true);
    }
}
