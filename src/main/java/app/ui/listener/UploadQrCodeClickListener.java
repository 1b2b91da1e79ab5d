package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class UploadQrCodeClickListener implements View.OnClickListener {
    public final UploadQrCodeActivity activity;

    public UploadQrCodeClickListener(UploadQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The area picker may not be built yet; a click before that does nothing.
        BasePickerView picker = activity.areaPicker;
        if (picker != null) picker.show();
    }
}
