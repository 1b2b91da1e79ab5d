/*
 * Routes a tap on a banner slide by the slide's type string and acts through the presenter of the
 * home adapter's callback, which must be a PresenterHolder. Type "0" with app type "2" passes the
 * slide to the presenter's helper. Type "2" opens a web page, and sends a logged-out user to login
 * first when the link needs the user id. Type "3" hands the URL to the browser. Any other type or
 * app type does nothing.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.stx.xhb.androidx.XBanner;

import java.util.Objects;

import app.config.ApiUrls;
import app.ui.home.PresenterHolder;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.SlideBean;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.ui.activity.LoginActivity;

public class BannerClickListener implements XBanner.OnItemClickListener {
    public final HomeAdapter adapter;

    public BannerClickListener(HomeAdapter homeAdapter) {
        this.adapter = homeAdapter;
    }

    @Override
    public void onItemClick(XBanner xBanner, Object model, View view, int position) {

        SlideBean slideBean = (SlideBean) model;

        // A null callback makes requireNonNull throw NullPointerException before any branch runs.
        PresenterHolder holder = (PresenterHolder) adapter.callback;
        Objects.requireNonNull(holder);

        String jumpType = slideBean.getType();
        if (jumpType != null) {
            if (jumpType.equals("0")) {
                String appType = slideBean.getApp_type();
                if (appType != null) {
                    if (appType.equals("1")) {

                    } else if (appType.equals("2")) {
                        holder.presenter.helper.show(slideBean);
                    } else if (appType.equals("3")) {
                    }
                }

            } else if (jumpType.equals("1")) {

            } else if (jumpType.equals("2")) {

                String url = slideBean.getUrl();
                if (url != null && !url.isEmpty()) {
                    // Links that contain "distribution" carry a "=%@" placeholder, which is filled
                    // with the current user id; for example "a?uid=%@" becomes "a?uid=42" for user
                    // 42.
                    if (url.contains("distribution")) {
                        UserInfo info = App.userInfo;
                        // With no logged-in user the login screen opens and this tap ends here.
                        if (info == null) {
                            Intent intent = new Intent(holder.presenter.activity, LoginActivity.class);
                            holder.presenter.startActivity(intent);
                            return;
                        }
                        url = url.replace("=%@", "=" + info.getUser_id());
                    }
                    // Links that start with "http" open unchanged. Anything else is treated as a
                    // relative page path and expanded by ApiUrls.buildPageUrl first.
                    if (url.startsWith("http")) {
                        holder.presenter.openWebPage(url, null);
                    } else {
                        String pageUrl = ApiUrls.buildPageUrl(url);
                        holder.presenter.openWebPage(pageUrl, null);
                    }

                }

            } else if (jumpType.equals("3")) {
                holder.presenter.openBrowser(slideBean.getUrl());
            }
        }

    }
}
