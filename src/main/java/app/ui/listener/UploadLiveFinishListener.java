/*
 * Click listener that closes UploadLiveActivity by calling finish() on it.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.UploadLiveActivity;

/**
 * 关闭页面点击
 */
public class UploadLiveFinishListener implements View.OnClickListener {
    public final UploadLiveActivity activity;

    public UploadLiveFinishListener(UploadLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
