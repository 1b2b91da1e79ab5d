/*
 * Holds an AlertDialog, named host here, and dismisses it on every click of the view it listens
 * to.
 */
package app.util2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog host;

    public DialogDismissListener(AlertDialog host) {
        this.host =host;
    }

    @Override
    public void onClick(View view) {
        host.dismiss();
    }
}
