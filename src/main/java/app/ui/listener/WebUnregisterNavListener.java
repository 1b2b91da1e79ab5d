/*
 * On the web screen's retry action, starts the phone-unregister screen with the pagerType extra
 * set to 0, without finishing the web screen; the receiving screen decides what that value
 * selects.
 */
package app.ui.listener;

import android.content.Intent;

import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;
import net.garrinix.cuthome.ui.activity.WebActivity;
import net.garrinix.cuthome.widget.WebViewLayout;

/**
 * 内嵌浏览器中打开手机号注销页面的回调
 */
public class WebUnregisterNavListener implements WebViewLayout.TitleClickListener {

    public final WebActivity activity;

    public WebUnregisterNavListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        Intent intent = new Intent(activity, MobilePhoneUnregisterActivity.class);
        intent.putExtra("pagerType", 0);
        activity.startActivity(intent);
    }
}
