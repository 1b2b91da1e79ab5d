/*
 * Click handler on the QR code upload screen that calls selectGender with false, the same call the
 * reset listener makes.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class QrCodeHideListener implements View.OnClickListener {
    public final UploadQrCodeActivity activity;

    public QrCodeHideListener(UploadQrCodeActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        UploadQrCodeActivity.selectGender(activity, false);
    }
}
