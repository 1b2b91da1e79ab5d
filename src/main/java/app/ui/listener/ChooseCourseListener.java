/*
 * Click handler on the single-field edit screen that opens a built web page only when the edited
 * item's type is 101, and ignores clicks for every other type.
 */
package app.ui.listener;

import android.view.View;

import app.config.ApiUrls;
import net.garrinix.cuthome.ui.activity.EditSingleInfoActivity;

/**
 * 选择课程监听器
 * <p>
 * 编辑类型为101时，打开course_uid对应的网页页面
 */
public class ChooseCourseListener implements View.OnClickListener {

    private final EditSingleInfoActivity activity;

    public ChooseCourseListener(EditSingleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.editInfo.getType() != 101) {
            return;
        }
        
        activity.openWebPage(ApiUrls.buildPageUrl("course_uid"));
        return;
    }
}
