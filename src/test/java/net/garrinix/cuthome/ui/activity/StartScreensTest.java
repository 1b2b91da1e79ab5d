package net.garrinix.cuthome.ui.activity;

import static net.garrinix.cuthome.AsUser.click;
import static net.garrinix.cuthome.AsUser.findText;
import static net.garrinix.cuthome.AsUser.logIn;
import static net.garrinix.cuthome.AsUser.tapItem;
import static net.garrinix.cuthome.AsUser.visibleText;
import static net.garrinix.cuthome.AsUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import app.adapter.LiveAdapter;
import app.config.ApiUrls;
import app.util.AppUtils;
import net.garrinix.cuthome.LocalApp;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.LiveBean;
import net.garrinix.cuthome.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start and the main screens (jobs 1-4, 15, 17-22, 28) against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        App.userInfo = null;
        App.versionInfo = null;
    }

    @Test
    public void splashCachesTheServerConfigAndLayouts() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> !"".equals(AppUtils.getPreference(app, "main_ui_data", "")));
        assertEquals(LocalApp.backend().baseUrl(), ApiUrls.BASE_URL);
        assertEquals(LocalApp.backend().baseUrl() + "/v1/page/page_key/course_shop?user_id=%@", AppUtils.getPreference(app, "save_product_url", ""));
        assertTrue(((String) AppUtils.getPreference(app, "main_ui_data", "")).contains("camera"));
    }

    @Test
    public void privacyConsentLeadsThroughTheGuideToTheMainTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_privacy_policy_agree).performClick();
        assertEquals("请先勾选上方按钮后再点击同意", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(splash).peekNextStartedActivity());

        Shadows.shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        dialog.findViewById(R.id.cb_privacy).performClick();
        dialog.findViewById(R.id.tv_privacy_policy_agree).performClick();
        assertEquals(true, AppUtils.getPreference(app, "isAgreePrivacyPolicy", false));
        Intent guide = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideActivity.findViewById(R.id.btn_go).performClick();
        assertEquals(MainTabActivity.class.getName(),
                Shadows.shadowOf(guideActivity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, AppUtils.getPreference(app, "first_in_app", true));
    }

    @Test
    public void splashWithoutAnAdOpensTheMainTabs() {
        AppUtils.putPreference(app, "first_in_app", false);
        // The ad SDK stand-in answers "no ad" where an ad alliance is configured.
        AppUtils.putPreference(app, "ad_alliance", "{\"appid\":\"1\",\"splashId\":\"2\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainTabActivity.class.getName(),
                Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdWithoutAPictureOpensTheMainTabsOnce() {
        AppUtils.putPreference(app, "first_in_app", false);
        AppUtils.putPreference(app, "ad_custom", "{\"location\":1,\"img\":\"\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(MainTabActivity.class.getName(),
                Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anOlderVersionIsOfferedTheUpdate() throws Exception {
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        AppUtils.putPreference(app, "first_in_app", false);
        AppUtils.putPreference(app, "isAgreePrivacyPolicy", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> App.versionInfo != null);
        assertEquals(1, App.versionInfo.getHasNew());
        Robolectric.buildActivity(MainTabActivity.class).setup();
        waitFor(() -> updateDialog() != null);
        TextView version = updateDialog().findViewById(R.id.tv_version);
        assertEquals("1.0 新版本\n修复已知问题", version.getText().toString());
    }

    @Test
    public void webPagesLoadFromTheServerWithTheirTitleButton() {
        Intent intent = new Intent(app, WebActivity.class).putExtra("url", ApiUrls.buildPageUrl("unregister"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = web.webViewLayout.getWebView();
        assertEquals(ApiUrls.buildPageUrl("unregister"), Shadows.shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.webViewLayout.retryView.getVisibility());
        web.webViewLayout.retryView.performClick();
        assertEquals(MobilePhoneUnregisterActivity.class.getName(),
                Shadows.shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsTheServersNoticesAndItsPopupAd() {
        AppUtils.putPreference(app, "isAgreePrivacyPolicy", true);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor(() -> visibleText(root, "绿幕直播教程已更新"));
        assertTrue(visibleText(root, "绿幕直播教程已更新"));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad.findViewById(R.id.imv_cover));
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.imv_cover).performClick();
        assertEquals(LocalApp.backend().baseUrl() + "/v1/page/page_key/course_shop",
                Shadows.shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void messagesListTheLoggedInUsersNotices() throws Exception {
        logIn("13900000001");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View root = messages.getWindow().getDecorView();
        waitFor(() -> visibleText(root, "系统通知"));
        // Both tab titles read on the white page, the selected one told apart.
        int selected = messages.tabLayout.getTitleView(0).getCurrentTextColor();
        int other = messages.tabLayout.getTitleView(1).getCurrentTextColor();
        assertTrue(ColorUtils.calculateContrast(selected, Color.WHITE) > 3 && ColorUtils.calculateContrast(other, Color.WHITE) > 3);
        assertTrue(selected != other && ColorUtils.calculateContrast(messages.tabLayout.getIndicatorColor(), Color.WHITE) > 3);
        click(findText(root, "系统通知"));
        assertEquals(LocalApp.backend().baseUrl() + "/v1/page/page_key/agreement",
                Shadows.shadowOf(messages).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void circleShowsTheServersTabsLivesAndPlayer() {
        CircleActivity circle = Robolectric.buildActivity(CircleActivity.class).setup().get();
        View root = circle.getWindow().getDecorView();
        waitFor(() -> visibleText(root, "好物推荐"));
        assertTrue(visibleText(root, "热门") && visibleText(root, "互关") && visibleText(root, "PK"));
        assertTrue(visibleText(root, "好物推荐"));

        RecyclerView lives = circle.findViewById(R.id.recycler);
        tapItem(lives, 1);
        Intent player = Shadows.shadowOf(circle).getNextStartedActivity();
        assertEquals(WebPlayerActivity.class.getName(), player.getComponent().getClassName());
        WebPlayerActivity playerActivity = Robolectric.buildActivity(WebPlayerActivity.class, player).setup().get();
        waitFor(() -> playerActivity.findViewById(R.id.webView) != null);
        WebView webView = playerActivity.findViewById(R.id.webView);
        assertEquals(LocalApp.backend().baseUrl() + "/v1/page/page_key/live_douyin", Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, for the ellipsis
    public void pkListComesFromTheServer() {
        CircleActivity circle = Robolectric.buildActivity(CircleActivity.class).setup().get();
        View root = circle.getWindow().getDecorView();
        waitFor(() -> visibleText(root, "PK"));
        ((androidx.viewpager.widget.ViewPager) circle.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        waitFor(() -> visibleText(root, "周末PK赛"));
        assertTrue(visibleText(root, "周末PK赛"));
        // Each view that the adapter fills is shown whole inside its card, a text's line within its height.
        View card = findText(root, "周末PK赛");
        while (card.getId() != R.id.card_layout) card = (View) card.getParent();
        Rect cardRect = new Rect(), rect = new Rect();
        card.getGlobalVisibleRect(cardRect);
        for (int id : new int[]{R.id.avatar, R.id.device_name, R.id.fans_count, R.id.live_title, R.id.other_avatar,
                R.id.other_device_name, R.id.other_fans_count, R.id.left_text, R.id.right_text}) {
            View view = card.findViewById(id);
            String name = app.getResources().getResourceEntryName(id);
            assertTrue(name, view.isShown() && view.getGlobalVisibleRect(rect) && cardRect.contains(rect));
            assertEquals(name, view.getWidth() + "x" + view.getHeight(), rect.width() + "x" + rect.height());
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                assertTrue(name, text.getLineHeight() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom());
            }
        }
        ImageView liveIcon = card.findViewById(R.id.live_icon);
        waitFor(() -> liveIcon.getDrawable() != null);
        assertNotNull(liveIcon.getDrawable());
        // With long names on both sides, the fan count still shows whole.
        LiveAdapter adapter = (LiveAdapter) ((RecyclerView) card.getParent()).getAdapter();
        LiveBean pk = adapter.getData().stream().filter(bean -> "周末PK赛".equals(bean.getTitle())).findFirst().get();
        pk.setDouyin_name("一个名字很长很长的主播");
        pk.setOther_douyin_name("另一个名字也很长的主播");
        pk.setFans_num("987654");
        adapter.notifyDataSetChanged();
        waitFor(() -> visibleText(root, "987654粉丝"));
        assertEquals(0, ((TextView) findText(root, "987654粉丝")).getLayout().getEllipsisCount(0));
    }

    @Test
    public void feedbackOpensWithTheUsersId() throws Exception {
        UserInfo user = logIn("13900000002");
        user.setNickname("小明&小红");
        Intent web = tapMineRow("问题反馈");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith(ApiUrls.BASE_URL + "/v1/feedback?user_id=" + user.getUser_id()));
        // The nickname reaches the page whole, "&" and all.
        assertEquals("小明&小红", Uri.parse(web.getStringExtra("url")).getQueryParameter("nick_name"));
    }

    @Test
    public void mineCourseRowOpensItsPage() {
        assertEquals(ApiUrls.buildPageUrl("course_live_link"), tapMineRow("教程学习").getStringExtra("url"));
    }

    /** Taps the Mine tab's row with the text; what it starts. */
    private Intent tapMineRow(String text) {
        AppUtils.putPreference(app, "isAgreePrivacyPolicy", true);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.navMine).performClick();
        View root = main.getWindow().getDecorView();
        // The server's rows, which take the place of the defaults shown while they load.
        waitFor(() -> !"".equals(AppUtils.getPreference(app, "my_ui_data", "")) && visibleText(root, text));
        click(findText(root, text));
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_version) != null) return dialog;
        }
        return null;
    }
}
