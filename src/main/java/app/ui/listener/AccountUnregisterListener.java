/*
 * Opens the account-unregister web page from the settings screen when the bound view is clicked,
 * building its address from the "unregister" page key.
 */
package app.ui.listener;

import android.view.View;

import app.config.ApiUrls;
import net.garrinix.cuthome.ui.activity.SettingActivity;

public class AccountUnregisterListener implements View.OnClickListener {
    public final SettingActivity activity;

    public AccountUnregisterListener(SettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.openWebPage(ApiUrls.buildPageUrl("unregister"));
    }
}
