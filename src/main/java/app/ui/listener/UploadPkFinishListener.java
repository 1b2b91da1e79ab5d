/*
 * Click handler that closes the upload screen by finishing the activity passed in at construction.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.UploadPkActivity;

public class UploadPkFinishListener implements View.OnClickListener {
    public final UploadPkActivity activity;

    public UploadPkFinishListener(UploadPkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
