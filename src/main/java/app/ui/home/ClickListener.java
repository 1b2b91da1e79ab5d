package app.ui.home;

import android.view.View;

public class ClickListener implements View.OnClickListener {

    public final QrCodeFragment fragment;

    public ClickListener(QrCodeFragment qrCodeFragment) {

        // A tap before the fragment's picker is set does nothing.
        this.fragment = qrCodeFragment;
    }

    @Override
    public void onClick(View v) {
        b.d.a.d.a picker = this.fragment.industryPicker;
        if (picker != null) {
            picker.e();
        }
    }
}
