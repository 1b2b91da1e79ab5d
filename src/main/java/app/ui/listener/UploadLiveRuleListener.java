/*
 * Opens the live upload rules web page from the upload screen, building its address from the
 * "rule_live" page key.
 */
package app.ui.listener;

import android.view.View;

import app.config.ApiUrls;
import net.garrinix.cuthome.ui.activity.UploadLiveActivity;

public class UploadLiveRuleListener implements View.OnClickListener {
    public final UploadLiveActivity activity;

    public UploadLiveRuleListener(UploadLiveActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.openWebPage(ApiUrls.buildPageUrl("rule_live"));
    }
}
