/*
 * Click handler on the login screen that opens the phone-number unregister screen with the extra
 * pagerType set to 1. The login activity is not finished, so it stays on the back stack.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import net.garrinix.cuthome.ui.activity.LoginActivity;
import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

/**
 * 打开手机号注销页面监听器
 * <p>
 * 点击后跳转到手机号注销页面
 */
public class OpenUnregisterListener implements View.OnClickListener {

    private final LoginActivity activity;

    public OpenUnregisterListener(LoginActivity activity) {
        this.activity = activity;
        return;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MobilePhoneUnregisterActivity.class);
        intent.putExtra("pagerType", 1);
        activity.startActivity(intent);
        return;
    }
}
