/*
 * Close button handler that finishes the QR code upload screen; this handler sets no result or
 * other state.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class UploadQrCodeCloseListener implements View.OnClickListener {

    public final UploadQrCodeActivity activity;

    public UploadQrCodeCloseListener(UploadQrCodeActivity uploadQrCodeActivity) {
        this.activity = uploadQrCodeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
