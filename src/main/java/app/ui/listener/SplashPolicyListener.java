/*
 * Clickable link span on the splash screen that opens the privacy policy page, whose URL ApiUrls
 * builds from the page name.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.config.ApiUrls;
import net.garrinix.cuthome.ui.activity.SplashActivity;

/**
 * 开屏页隐私政策链接的点击事件
 */
public class SplashPolicyListener extends SplashActivity.LinkSpan {
    public final SplashActivity activity;

    public SplashPolicyListener(SplashActivity activity) {
        // LinkSpan is an inner class of SplashActivity, so the enclosing instance must be bound
        // with activity.super() before the field is set.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        String url = ApiUrls.buildPageUrl("policy");
        activity.openWebPage(url);
    }
}
