/*
 * Finishes the edit screen's activity when the bound view is clicked, which returns to the screen
 * that started it.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.EditActivity;

public class EditCloseListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditCloseListener(EditActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
