/*
 * Opens the single-field edit screen for the live title with request code 12, apart from the codes
 * 10, 14, 15 and 16 used by the list rows.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.bean.EditSingleInfo;
import net.garrinix.cuthome.ui.activity.UploadLiveActivity;

/**
 * 直播标题点击
 */
public class UploadLiveTitleClickListener implements View.OnClickListener {
    public final UploadLiveActivity activity;

    public UploadLiveTitleClickListener(UploadLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UploadLiveActivity.startEditSingleInfo(activity, new EditSingleInfo("修改标题", "标题"), 12);
    }
}
