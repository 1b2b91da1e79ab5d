/*
 * On click, shows the host QrCodeFragment's genderPicker if one is set.
 */
package app.ui.home;

import android.view.View;
import com.bigkoo.pickerview.view.BasePickerView;

public class CloseClickListener implements View.OnClickListener {

    public final QrCodeFragment host;

    public CloseClickListener(QrCodeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        BasePickerView genderPicker = host.genderPicker;
        // The field is read at click time, not at construction. A picker assigned to the host
        // later is still shown, and a null picker makes the click a no-op.
        if (genderPicker != null) {
            genderPicker.show();
        }
    }
}
