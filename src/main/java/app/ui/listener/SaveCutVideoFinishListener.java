/*
 * Click handler that closes the saved-videos screen by finishing the activity passed in at
 * construction.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.SaveCutVideoActivity;

public class SaveCutVideoFinishListener implements View.OnClickListener {
    public final SaveCutVideoActivity activity;

    public SaveCutVideoFinishListener(SaveCutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
