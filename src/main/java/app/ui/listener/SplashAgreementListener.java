/*
 * Clickable link span on the splash screen that opens the agreement page, whose URL ApiUrls builds
 * from the page name.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.config.ApiUrls;
import net.garrinix.cuthome.ui.activity.SplashActivity;

/**
 * 开屏页服务协议链接的点击事件
 */
public class SplashAgreementListener extends SplashActivity.LinkSpan {
    public final SplashActivity activity;

    public SplashAgreementListener(SplashActivity activity) {
        // LinkSpan is an inner class of SplashActivity, so the enclosing instance must be bound
        // with activity.super() before the field is set.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String url = ApiUrls.buildPageUrl("agreement");
        activity.openWebPage(url);
    }
}
