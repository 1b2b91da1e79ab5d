/*
 * Click handler that opens the photo picker by calling UploadQrCodeActivity's static
 * openPhotoPicker, with its activity as the host.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class UploadQrCodePickListener implements View.OnClickListener {

    public final UploadQrCodeActivity activity;

    public UploadQrCodePickListener(UploadQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UploadQrCodeActivity.openPhotoPicker(activity);
    }
}
