/*
 * Click handler that switches the login screen between login types 1 and 2 and then applies the
 * new type to the screen.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.LoginActivity;

public class LoginModeToggleListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginModeToggleListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        // Only 2 maps to 1. Any other value, such as 1 or 0, maps to 2.
        loginActivity.loginType = loginActivity.loginType == 2 ? 1 : 2;
        loginActivity.setLoginType(loginActivity.loginType);
    }
}
