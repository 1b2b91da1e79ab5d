/*
 * A clickable span for the agreement link. On each tap it builds the page URL for the "agreement"
 * key and passes it to the activity's web-page opener.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.config.ApiUrls;
import net.garrinix.cuthome.ui.activity.MainTabActivity;

/**
 * 协议点击
 */
public class AgreementClickListener extends MainTabActivity.NoUnderlineSpan {
    public final MainTabActivity activity;

    public AgreementClickListener(MainTabActivity activity) {
        // NoUnderlineSpan is an inner class of MainTabActivity, so its constructor needs an
        // enclosing instance; activity.super() supplies the activity passed in.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String url = ApiUrls.buildPageUrl("agreement");
        activity.openWebPage(url);
    }
}
