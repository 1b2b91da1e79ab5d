/*
 * Dialog button handler on the upload-live screen that closes the dialog and then calls
 * UploadLiveActivity.uploadLive with an empty string argument.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import net.garrinix.cuthome.ui.activity.UploadLiveActivity;

public class UploadLiveDialogListener implements View.OnClickListener {

    public final UploadLiveActivity activity;
    public final AlertDialog dialog;

    public UploadLiveDialogListener(UploadLiveActivity uploadLiveActivity, AlertDialog alertDialog) {
        this.activity = uploadLiveActivity;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The dialog is dismissed first so it is not left open while the upload starts.
        this.dialog.dismiss();
        UploadLiveActivity.uploadLive(this.activity, "");
    }
}
