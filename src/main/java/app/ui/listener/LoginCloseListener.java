/*
 * Closes the login screen when its close button is clicked, by finishing the activity directly.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.LoginActivity;

/**
 * 登录页面关闭按钮的监听
 */
public class LoginCloseListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginCloseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
