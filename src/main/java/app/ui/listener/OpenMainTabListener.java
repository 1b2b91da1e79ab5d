/*
 * Opens the main tab screen from the save-video screen with a plain intent that carries no extras
 * or flags; this listener does not finish the save-video screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import net.garrinix.cuthome.ui.activity.MainTabActivity;
import net.garrinix.cuthome.ui.activity.SaveVideoActivity;

/**
 * 保存视频页面跳转主页面的监听
 */
public class OpenMainTabListener implements View.OnClickListener {
    public final SaveVideoActivity activity;

    public OpenMainTabListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent tabIntent = new Intent(activity, MainTabActivity.class);
        activity.startActivity(tabIntent);
    }
}
