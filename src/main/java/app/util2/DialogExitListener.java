/*
 * Click handler whose only action is to dismiss the AlertDialog handed to its constructor, on
 * every click.
 */
package app.util2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogExitListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogExitListener(AlertDialog dialog) {
        this.dialog =dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
