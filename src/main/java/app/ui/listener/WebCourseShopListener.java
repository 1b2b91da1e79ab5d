/*
 * On the web screen's retry action, opens the course shop page, whose URL ApiUrls builds from the
 * page name, through the activity's openWebPage.
 */
package app.ui.listener;

import app.config.ApiUrls;
import net.garrinix.cuthome.ui.activity.WebActivity;
import net.garrinix.cuthome.widget.WebViewLayout;

/**
 * 内嵌浏览器中打开课程商城页面的回调
 */
public class WebCourseShopListener implements WebViewLayout.TitleClickListener {

    public final WebActivity activity;

    public WebCourseShopListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.openWebPage(ApiUrls.buildPageUrl("course_shop"));
    }
}
