/*
 * Closes the save-image screen by finishing its activity when the close control is tapped; no
 * state is saved here.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.SaveImageActivity;

public class SaveImageCloseClickListener implements View.OnClickListener {
    public final SaveImageActivity activity;

    public SaveImageCloseClickListener(SaveImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
