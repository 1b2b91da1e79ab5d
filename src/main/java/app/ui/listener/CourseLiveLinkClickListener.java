/*
 * Click handler on the single-info edit screen that opens the course live link page, but only when
 * the info being edited is of type 100.
 */
package app.ui.listener;

import android.view.View;

import app.config.ApiUrls;
import net.garrinix.cuthome.ui.activity.EditSingleInfoActivity;

public class CourseLiveLinkClickListener implements View.OnClickListener {

    public final EditSingleInfoActivity activity;

    public CourseLiveLinkClickListener(EditSingleInfoActivity editSingleInfoActivity) {
        this.activity = editSingleInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // For any other type the click has no effect.
        if (this.activity.editInfo.getType() == 100) {
            this.activity.openWebPage(ApiUrls.buildPageUrl("course_live_link"));
        }
    }
}
