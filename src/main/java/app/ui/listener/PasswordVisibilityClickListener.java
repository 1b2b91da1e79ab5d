/*
 * Toggles the unregister screen's input between hidden and visible password text and swaps the
 * toggle icon to match.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

public class PasswordVisibilityClickListener implements View.OnClickListener {
    public final MobilePhoneUnregisterActivity activity;

    public PasswordVisibilityClickListener(MobilePhoneUnregisterActivity mobilePhoneUnregisterActivity) {
        super();
        this.activity = mobilePhoneUnregisterActivity;
    }

    @Override
    public void onClick(View view) {
        int inputType = activity.inputEdit.getInputType();

        // 0x81 equals 129 (text with the password variation) and 0x90 equals 144 (text with the
        // visible-password variation), so each case sets the other. Any other input type is left
        // alone.
        switch (inputType) {
            case 0x00000081:
                activity.passwordToggle.setImageResource(2131558465);

                activity.inputEdit.setInputType(144);
                break;

            case 0x00000090:
                activity.inputEdit.setInputType(129);

                activity.passwordToggle.setImageResource(2131558466);
                break;

        }
        // Moves the cursor to the end of the text after every click, whichever branch ran.
        activity.inputEdit.setSelection(activity.inputEdit.length());
    }
}
