/*
 * Click handler that closes the user info screen by finishing the activity passed in at
 * construction.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.UserInfoActivity;

/**
 * 用户信息页面关闭监听器
 */
public class UserInfoFinishListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserInfoFinishListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
