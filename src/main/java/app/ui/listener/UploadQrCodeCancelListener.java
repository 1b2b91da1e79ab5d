/*
 * Click handler that shows the activity's industryPicker if one exists; when the picker is null,
 * the click does nothing.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class UploadQrCodeCancelListener implements View.OnClickListener {

    public final UploadQrCodeActivity activity;

    public UploadQrCodeCancelListener(UploadQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.industryPicker != null) {
            activity.industryPicker.show();
        }
    }
}
