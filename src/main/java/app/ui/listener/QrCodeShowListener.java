/*
 * Click handler on the QR code upload screen that calls selectGender with true, the opposite of
 * the flag the hide and reset listeners pass.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class QrCodeShowListener implements View.OnClickListener {
    public final UploadQrCodeActivity activity;

    public QrCodeShowListener(UploadQrCodeActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        UploadQrCodeActivity.selectGender(activity, true);
    }
}
