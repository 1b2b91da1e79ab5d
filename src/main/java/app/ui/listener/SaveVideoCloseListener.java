/*
 * Closes the save-video screen when its close button is clicked, by finishing the activity
 * directly.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.SaveVideoActivity;

/**
 * 保存视频页面的关闭按钮监听
 */
public class SaveVideoCloseListener implements View.OnClickListener {
    public final SaveVideoActivity activity;

    public SaveVideoCloseListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
