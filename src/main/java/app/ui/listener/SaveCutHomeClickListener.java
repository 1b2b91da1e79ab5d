/*
 * Click handler that opens the main tab screen with a plain intent. No flags are set and the
 * saved-videos screen is not finished, so it stays on the back stack.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import net.garrinix.cuthome.ui.activity.MainTabActivity;
import net.garrinix.cuthome.ui.activity.SaveCutVideoActivity;

public class SaveCutHomeClickListener implements View.OnClickListener {
    public final SaveCutVideoActivity activity;

    public SaveCutHomeClickListener(SaveCutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainTabActivity.class);
        activity.startActivity(intent);
    }
}
