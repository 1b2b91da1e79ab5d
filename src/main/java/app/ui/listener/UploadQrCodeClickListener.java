package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class UploadQrCodeClickListener implements View.OnClickListener {
    public final UploadQrCodeActivity activity;

    public UploadQrCodeClickListener(UploadQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The category picker may not be built yet; a click before that does nothing.
        b.d.a.d.a picker = activity.categoryPicker;
        if (picker != null) picker.e();
    }
}
