/*
 * Click handler on the QR code upload screen that calls selectGender with false, like the hide
 * listener; the show listener passes true instead.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class QrCodeResetListener implements View.OnClickListener {
    public final UploadQrCodeActivity activity;

    public QrCodeResetListener(UploadQrCodeActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        UploadQrCodeActivity.selectGender(activity, false);
    }
}
