package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.UploadPkActivity;

public class UploadPkHideClickListener implements View.OnClickListener {
    public final UploadPkActivity activity;

    public UploadPkHideClickListener(UploadPkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hides the banner image container, leaving the rest of the upload screen unchanged.
        activity.imageContainer.setVisibility(View.GONE);
    }
}
