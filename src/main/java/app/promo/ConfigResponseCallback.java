/*
 * Handles the server configuration response by parsing it, keeping it in AppUtils.config and
 * writing its parts to preferences. On the calling thread it switches ApiUrls.BASE_URL to the
 * returned host and saves the shop URL. When the UI version differs from the saved one, it
 * requests the main and profile navigation lists through MainUiCallback and MyUiCallback. Ad
 * settings are handled on the CPU thread pool, which preloads ad images with Glide and saves the
 * ad alliance ids as JSON.
 */
package app.promo;

import android.annotation.SuppressLint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.AdAlliance;
import net.garrinix.cuthome.bean.AdBean;
import net.garrinix.cuthome.bean.ConfigBean;
import net.garrinix.cuthome.bean.response.ConfigResponse;

import app.config.ApiUrls;
import app.base.ThreadPools;
import app.util2.GsonHelper;

public class ConfigResponseCallback extends com.lzy.okgo.callback.StringCallback {

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

        String body = response.body();

        ConfigResponse configResponse = GsonHelper.fromJson(body, ConfigResponse.class);
        // A failed parse or any nonzero error_code returns early, leaving the earlier config and
        // all preferences untouched.
        if (configResponse == null || configResponse.getError_code() != 0) {
            return;
        }
        // 配置信息
        ConfigBean config = configResponse.getData();
        if (config == null) {
            return;

        } else {
            AppUtils.config = config;
        }

        String host = config.getHost();
        if (host != null && !host.isEmpty()) {
            // Requests built from BASE_URL from now on go to this host, and the host is also
            // stored under app_host.
            ApiUrls.BASE_URL = host;
            app.util.AppUtils.putPreference(App.appInstance, "app_host", host);
        }

        String uiVersion = config.getUi_version();
        if (uiVersion != null && !uiVersion.isEmpty()) {
            String lastVersion = (String) app.util.AppUtils.getPreference(App.appInstance, "app_ui_version", "");
            // An absent stored version reads as "", so any non-empty ui_version triggers the
            // fetch. Only MainUiCallback updates app_ui_version, and only after it saves its list,
            // so a failed fetch is repeated on the next config response.
            if (lastVersion != null && !lastVersion.equals(uiVersion)) {
                String url = ApiUrls.getNavListUrl();
                com.lzy.okgo.request.base.Request tabListRequest = new com.lzy.okgo.request.GetRequest<>(url);
                tabListRequest.params("group", "main");
                // Both requests hit the same nav-list URL and differ only in the group parameter,
                // main or my_list.
                tabListRequest.execute(new MainUiCallback(uiVersion));
                url = ApiUrls.getNavListUrl();
                com.lzy.okgo.request.base.Request profileListRequest = new com.lzy.okgo.request.GetRequest<>(url);
                profileListRequest.params("group", "my_list");
                profileListRequest.execute(new MyUiCallback());
            }
        }

        String productUrl = config.getShopUrl();
        if (productUrl != null && !productUrl.isEmpty()) {
            app.util.AppUtils.putPreference(App.appInstance, "save_product_url", productUrl);

        } else {
            // An empty value is written rather than skipped, so a shop URL that the server drops
            // also clears the old one.
            app.util.AppUtils.putPreference(App.appInstance, "save_product_url", "");
        }

        // The runnable captures config, and the ad work runs off the calling thread.
        ThreadPools.getCpuPool().execute(new Runnable() {
            @Override
            @SuppressLint("CheckResult")
            public void run() {
                ConfigBean.AdsBean ads = config.getAds();
                // Without an ads block nothing is written, so the earlier ad_custom and
                // ad_alliance values stay.
                if (ads == null) {
                    return;
                }

                String custom = ads.getCustom();
                if (custom != null && !custom.isEmpty()) {
                    // The raw JSON is saved before parsing, so it is stored even when it fails to
                    // parse into AdBean.
                    app.util.AppUtils.putPreference(App.appInstance, "ad_custom", custom);
                    AdBean adBean = GsonHelper.fromJson(custom, AdBean.class);
                    if (adBean != null) {
                        // 预加载广告图片
                        String img = adBean.getImg();
                        if (img != null && !img.isEmpty()) {
                            // resolveUrl lets a relative image path load from BASE_URL. preload
                            // fetches the image into Glide's cache without a target view.
                            RequestBuilder preloadRequest = Glide.with(App.appInstance).load(AppUtils.resolveUrl(img));
                            preloadRequest.preload();
                        }

                        String img2 = adBean.getImg2();
                        if (img2 != null && !img2.isEmpty()) {
                            RequestBuilder preloadRequest = Glide.with(App.appInstance).load(AppUtils.resolveUrl(img2));
                            preloadRequest.preload();
                        }
                    }
                }

                String appid = ads.getAppid();
                String id = ads.getSplashId();

                // A missing appid or splash id clears ad_alliance instead of keeping an old pair.
                if (appid == null || appid.isEmpty() || id == null || id.isEmpty()) {
                    app.util.AppUtils.putPreference(App.appInstance, "ad_alliance", "");
                    return;
                }

                AdAlliance alliance = new AdAlliance();
                alliance.setAppid(appid);
                alliance.setSplashId(id);
                String json = GsonHelper.toJson(alliance);
                if (json != null && !json.isEmpty()) {
                    app.util.AppUtils.putPreference(App.appInstance, "ad_alliance", json);
                }
            }
        });
    }
}
