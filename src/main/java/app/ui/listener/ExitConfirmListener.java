/*
 * Confirm button handler for the main screen's exit dialog: it dismisses the dialog, then finishes
 * the main tab activity.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import net.garrinix.cuthome.ui.activity.MainTabActivity;

public class ExitConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MainTabActivity activity;

    public ExitConfirmListener(MainTabActivity act, AlertDialog dlg) {
        activity = act;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish so it does not outlive its activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
