/*
 * Click handler that closes the about screen by finishing the activity passed in at construction.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.AboutActivity;

/**
 * 关于页面关闭监听器
 */
public class AboutFinishListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutFinishListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
