/*
 * Closes the AlertDialog passed to the constructor whenever the view it listens to is clicked.
 */
package app.video.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class CloseDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public CloseDialogClickListener(AlertDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }

}
