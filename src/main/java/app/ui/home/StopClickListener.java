package app.ui.home;

import android.view.View;

public class StopClickListener implements View.OnClickListener {

    public final QrCodeFragment host;

    public StopClickListener(QrCodeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Does nothing until the city picker has been created on the host.
        b.d.a.d.a cityPicker = host.cityPicker;
        if (cityPicker != null) {
            cityPicker.e();
        }
    }
}
