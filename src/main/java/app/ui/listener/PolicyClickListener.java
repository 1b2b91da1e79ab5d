/*
 * A clickable span for the privacy-policy link. On each tap it builds the page URL for the
 * "policy" key and passes it to the activity's web-page opener.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.config.ApiUrls;
import net.garrinix.cuthome.ui.activity.MainTabActivity;

/**
 * 隐私政策点击
 */
public class PolicyClickListener extends MainTabActivity.NoUnderlineSpan {
    public final MainTabActivity activity;

    public PolicyClickListener(MainTabActivity activity) {
        // The inner-class superclass needs an enclosing MainTabActivity instance; activity.super()
        // supplies it.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String url = ApiUrls.buildPageUrl("policy");
        activity.openWebPage(url);
    }
}
