/*
 * Click handler on the login screen that starts SMS code login through
 * LoginActivity.loginBySmsCode, passing the activity; the handler itself performs no checks.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.LoginActivity;

public class LoginEntryClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginEntryClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        LoginActivity.loginBySmsCode(loginActivity);
    }
}
