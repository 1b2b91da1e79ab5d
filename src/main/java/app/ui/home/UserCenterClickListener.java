/*
 * Opens the user info screen when App.userInfo is set and the login screen otherwise, with
 * owner.activity as the Intent context.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.ui.activity.LoginActivity;
import net.garrinix.cuthome.ui.activity.UserInfoActivity;

/**
 * 我的页用户中心入口的点击回调。
 *
 * 已登录（存在 App.userInfo）→ UserInfoActivity；
 * 未登录 → LoginActivity。
 */
public class UserCenterClickListener implements View.OnClickListener {

    /**
     * 持有所属 {@link MyFragment}，用于调用 startActivity 和读取 activity。
     */
    public final MyFragment owner;

    public UserCenterClickListener(MyFragment owner) {
        this.owner = owner;
    }

    /**
     * 已登录跳 UserInfoActivity，未登录跳 LoginActivity。
     */
    @Override
    public void onClick(View view) {
        // Only the presence of userInfo is checked, not its user id, so a user object with an
        // empty id still reaches UserInfoActivity.
        if (App.userInfo != null) {
            Intent intent = new Intent(owner.activity, UserInfoActivity.class);
            owner.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.activity, LoginActivity.class);
            owner.startActivity(intent);
        }
    }
}
