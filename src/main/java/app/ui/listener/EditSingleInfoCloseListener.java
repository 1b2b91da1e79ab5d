/*
 * Close button handler that finishes the single-info edit screen; this handler sets no result
 * before finishing, so typed content is not returned.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.EditSingleInfoActivity;

public class EditSingleInfoCloseListener implements View.OnClickListener {
    public final EditSingleInfoActivity activity;

    public EditSingleInfoCloseListener(EditSingleInfoActivity editSingleInfoActivity) {
        this.activity = editSingleInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
