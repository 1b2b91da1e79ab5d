/*
 * On click, shows the host QrCodeFragment's cityPicker. The field is read at click time, and the
 * click is ignored while the picker is null.
 */
package app.ui.home;

import android.view.View;
import com.bigkoo.pickerview.view.BasePickerView;

public class StopClickListener implements View.OnClickListener {

    public final QrCodeFragment host;

    public StopClickListener(QrCodeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        BasePickerView cityPicker = host.cityPicker;
        if (cityPicker != null) {
            cityPicker.show();
        }
    }
}
