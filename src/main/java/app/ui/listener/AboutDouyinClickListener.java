/*
 * Click handler that opens a profile in an external app through a URI made of a prefix plus the
 * suffix given at construction, and shows a toast when the launch fails.
 */
package app.ui.listener;

import android.view.View;

import app.promo.AppLauncher;
import app.promo.AppUtils;
import app.util2.ToastUtils;
import net.garrinix.cuthome.bean.ConfigBean;
import net.garrinix.cuthome.ui.activity.AboutActivity;

public class AboutDouyinClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final String suffix;

    public AboutDouyinClickListener(AboutActivity activity, String suffix) {
        this.activity = activity;
        this.suffix = suffix;
    }

    @Override
    public void onClick(View view) {
        String prefix = "snssdk1128://user/profile/";
        // Remote config, when loaded, can override the built-in prefix; a null or empty override
        // falls back to the default, so the URI never begins with "null".
        ConfigBean configBean = AppUtils.config;
        if (configBean != null) {
            prefix = configBean.getDy_live_pre();
            if (prefix == null || prefix.isEmpty()) prefix = "snssdk1128://user/profile/";
        }
        String uri = prefix + suffix;
        // A false result from launch is taken to mean the app is not installed.
        if (!AppLauncher.launch(activity, uri)) {
            ToastUtils.showShortToast(activity, "没有安装抖音");
        }
    }
}
