/*
 * Static helpers for startup and logout: storing a version flag, turning server-relative paths
 * into full URLs, starting the third-party SDKs and clearing the signed-in user.
 * ConfigResponseCallback sets the config field and can also replace ApiUrls.BASE_URL, which
 * resolveUrl depends on.
 */
package app.promo;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alivc.live.pusher.LogUtil;
import com.kwai.auth.KwaiAuthAPI;
import com.zenrovo.sdk.MtSDK;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.ConfigBean;
import net.garrinix.cuthome.bean.dao.UserInfoRealDao;
import net.garrinix.cuthome.bean.response.VersionResponse;
import net.garrinix.cuthome.common.MsgEvent;

import app.config.ApiUrls;
import app.live.push.AliPushManager;

import org.greenrobot.eventbus.EventBus;

public class AppUtils {
    public static ConfigBean config;

    public static void saveVersionType(VersionResponse response) {
        VersionResponse.DataBean version = response.getData();
        if (version == null) {
            return;
        }

        int type = version.getType();
        // Only type 1 is written. Any other type leaves an earlier stored version_type unchanged.
        if (type == 1) {
            app.util.AppUtils.putPreference(App.appInstance, "version_type", 1);
        }
    }

    /**
     * For example, "/img/a.png" becomes BASE_URL + "/img/a.png". Local "/storage..." paths,
     * "http..." URLs and other strings are returned as given, and null or empty input gives "".
     */
    public static String resolveUrl(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }

        if (url.startsWith("http")) {
            return url;
        }

        if (url.startsWith("/")) {
            if (url.startsWith("/storage")) {
                return url;
            }

            return ApiUrls.BASE_URL + url;
        }

        return url;
    }

    public static void initSdks() {
        Application app = App.appInstance;
        Context context = app.getApplicationContext();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);

        MtSDK sdk = MtSDK.get();
        sdk.initSDK(context, "YOUR_MTSDK_APP_KEY", new SdkInitCallback());

        KwaiAuthAPI.init(app);
        AliPushManager.appContext = app;
        AliPushManager.instance = new AliPushManager();
        LogUtil.disableDebug();
    }

    public static void logout() {
        // Clears the in-memory and stored user, then posts event type 108 on the default EventBus
        // for its subscribers.
        App.userInfo = null;
        UserInfoRealDao.getInstance().delete();
        MsgEvent event = new MsgEvent<>();
        event.type = 108;
        EventBus.getDefault().post(event);
        // Blanks the Authorization common header, so later OkGo requests go out without the old
        // token.
        com.lzy.okgo.OkGo.getInstance().getCommonHeaders().put("Authorization", "");
    }
}
