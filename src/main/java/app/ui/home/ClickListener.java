/*
 * Opens the fragment's industry picker on click, but only once the picker has been created, since
 * the field can still be null when the click arrives.
 */
package app.ui.home;

import android.view.View;
import com.bigkoo.pickerview.view.BasePickerView;

public class ClickListener implements View.OnClickListener {

    public final QrCodeFragment fragment;

    public ClickListener(QrCodeFragment qrCodeFragment) {

        this.fragment = qrCodeFragment;
    }

    @Override
    public void onClick(View v) {
        BasePickerView picker = this.fragment.industryPicker;
        if (picker != null) {
            picker.show();
        }
    }
}
