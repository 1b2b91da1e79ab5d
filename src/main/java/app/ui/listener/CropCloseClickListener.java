/*
 * Closes the crop screen by finishing its activity when the close control is tapped; nothing is
 * saved or returned here.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.CropActivity;

public class CropCloseClickListener implements View.OnClickListener {
    public final CropActivity activity;

    public CropCloseClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
