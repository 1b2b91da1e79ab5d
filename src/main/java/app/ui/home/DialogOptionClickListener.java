/*
 * Handles a tap on a dialog option according to its type code. Type "1" passes value to the
 * owner's openBrowser, and "2" passes it to openWebPage with a null second argument. The dialog is
 * dismissed just before either call. A null type, any other code, or a null or empty value does
 * nothing and leaves the dialog open.
 */
package app.ui.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogOptionClickListener implements View.OnClickListener {
    public final HomeFragment2 owner;
    public final String type;
    public final String value;
    public final AlertDialog dialog;

    public DialogOptionClickListener(HomeFragment2 owner, String type, String value, AlertDialog dialog) {
        this.owner = owner;
        this.type = type;
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (type != null) {
            if (type.equals("1")) {
                if (value != null && !value.isEmpty()) {
                    dialog.dismiss();
                    owner.openBrowser(value);
                }
            } else if (type.equals("2")) {
                if (value != null && !value.isEmpty()) {
                    dialog.dismiss();
                    owner.openWebPage(value, null);
                }
            }
        }
    }
}
