/*
 * Click handler that calls UploadQrCodeActivity.openPhotoPicker for its activity, the same entry
 * point the pick listener uses.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class UploadQrCodeTakeListener implements View.OnClickListener {

    public final UploadQrCodeActivity activity;

    public UploadQrCodeTakeListener(UploadQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UploadQrCodeActivity.openPhotoPicker(activity);
    }
}
