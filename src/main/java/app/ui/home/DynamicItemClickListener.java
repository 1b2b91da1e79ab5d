/*
 * Routes taps on the My page module list to a browser, an in-app web page, a native screen or a
 * version-check request, based on the tapped DynamicModule. The module is looked up by position in
 * owner.modules, so that list must be in the same order as the adapter. The feedback, card and
 * version branches finish on their own and return. Every other module ends in one shared step: it
 * checks login for links that need it, turns relative paths into full URLs and then calls
 * owner.openWebPage.
 */
package app.ui.home;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.ui.activity.LoginActivity;
import net.garrinix.cuthome.ui.activity.MyCardActivity;

import app.config.ApiUrls;
import app.util2.MiscUtils;

/**
 * 我的页模块条目点击路由入口，根据 {@link DynamicModule} 的 type / page_key / url 分发跳转逻辑。
 *
 * <p>处理策略（按优先级）：
 * <ol>
 *   <li>type=3 → openBrowser 打开 url；</li>
 *   <li>page_key="feedback" → 拼接反馈 URL 打开问题反馈页（需登录且用户 ID 非空）；</li>
 *   <li>page_key="card" → 有 userInfo 跳 MyCardActivity，否则跳登录；</li>
 *   <li>page_key="version" → 请求版本检测接口；</li>
 *   <li>其他：按 URL 前缀决策，http 直接打开，否则经 {@link ApiUrls#buildPageUrl} 拼接；
 *       含 "distribution" 的 URL 需要登录。</li>
 * </ol>
 *
 * @see UserCenterClickListener
 */
public class DynamicItemClickListener implements OnItemClickListener {

    /** 持有所属 {@link MyFragment}，用于读取模块列表、调用 startActivity / openWebPage。 */
    public final MyFragment owner;

    public DynamicItemClickListener(MyFragment owner) {
        this.owner = owner;
    }

    /**
     * 根据模块配置分发跳转逻辑，详见类注释描述的处理优先级。
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // A null entry at this position makes the tap do nothing.
        DynamicModule module = owner.modules.get(position);
        if (module != null) {
            String uri;
            // Type 3 wins over any page_key. A null or empty url here does nothing, and no other
            // branch is tried.
            if (module.getType() == 3) {
                uri = module.getUrl();
                if (uri != null && !uri.isEmpty()) {
                    owner.openBrowser(uri);
                }
            } else {
                String key = module.getPage_key();
                // Without a page_key the module's url is the only target, and an empty url ends
                // the tap here.
                if (key == null || key.isEmpty()) {
                    uri = module.getUrl();
                    if (uri == null || uri.isEmpty()) {
                        return;
                    }
                } else {
                    if (key.equals("feedback")) {
                        // 问题反馈
                        boolean hasUserId = false;
                        String userId = "";
                        String nickname = "";
                        String mobile = "";
                        // Login here means App.userInfo is set and its user id is non-empty. A
                        // user object with an empty id leaves hasUserId false and still ends in
                        // LoginActivity.
                        if (App.userInfo != null) {
                            userId = App.userInfo.getUser_id();
                            if (userId != null && !userId.isEmpty()) {
                                hasUserId = true;
                                nickname = App.userInfo.getNickname();
                                mobile = App.userInfo.getMobile();

                                String brand = Build.MANUFACTURER;  // 设备品牌
                                String model = Build.MODEL;         // 设备型号
                                int sdkVersion = Build.VERSION.SDK_INT; // SDK 版本
                                String version = MiscUtils.getVersionName();

                                // 拼接成一个字符串
                                String deviceInfo = "设备信息未获取到";
                                // The fallback text stays only if the concatenation throws. For
                                // example, brand Acme, model X1, SDK 33 and version 1.0 give "Acme
                                // X1(33 1.0)".
                                try {
                                    deviceInfo = brand + " " + model + "(" + sdkVersion + " " + version + ")";
                                } catch (Exception ignored) {
                                }

                                String url = ApiUrls.buildFeedbackUrl(userId, nickname, mobile, deviceInfo);
                                owner.openWebPage(url, "问题反馈");
                            }
                        }

                        // Reached both when userInfo is null and when its id is empty, so every
                        // feedback tap without a usable id opens login.
                        if (!hasUserId) {
                            Intent intent = new Intent(owner.activity, LoginActivity.class);
                            owner.startActivity(intent);
                        }

                        return;
                    }

                    // Unlike feedback, only the presence of App.userInfo is checked here, not its
                    // user id.
                    if (key.equals("card")) {
                        // 我的名片
                        if (App.userInfo != null) {
                            Intent intent = new Intent(owner.activity, MyCardActivity.class);
                            owner.startActivity(intent);
                        } else {
                            Intent intent = new Intent(owner.activity, LoginActivity.class);
                            owner.startActivity(intent);
                        }

                        return;
                    }

                    if (key.equals("version")) {
                        // 版本检测
                        String url = ApiUrls.getVersionUrl();
                        // A GET request with the current version name and os=android. The response
                        // goes to VersionCheckCallback along with owner, and no page is opened by
                        // this tap.
                        com.lzy.okgo.request.base.Request params = new com.lzy.okgo.request.GetRequest<>(url);
                        params.params("version", MiscUtils.getVersionName());
                        params.params("os", "android");
                        params.execute(new VersionCheckCallback(owner));
                        return;
                    }

                    uri = module.getUrl();
                    if (uri == null || uri.isEmpty()) {
                        return;
                    }
                }

                // Runs for URLs from both sources. A URL containing "distribution" needs
                // App.userInfo; without it the user is sent to login and no page opens.
                if (uri.contains("distribution")) {
                    if (App.userInfo != null) {
                        // Fills the "=%@" placeholder with the user id, e.g. "share?uid=%@"
                        // becomes "share?uid=42". A URL without the placeholder passes through
                        // unchanged.
                        uri = uri.replace("=%@", "=" + App.userInfo.getUser_id());
                    } else {
                        Intent intent = new Intent(owner.activity, LoginActivity.class);
                        owner.startActivity(intent);
                        return;
                    }
                }

                // Any URL starting with "http" (https included) opens as is. Anything else is
                // treated as a page path and expanded by ApiUrls.buildPageUrl before opening.
                if (uri.startsWith("http")) {
                    owner.openWebPage(uri, null);
                } else {
                    uri = ApiUrls.buildPageUrl(uri);
                    owner.openWebPage(uri, null);
                }
            }
        }
    }
}
