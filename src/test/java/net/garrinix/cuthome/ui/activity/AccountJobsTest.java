package net.garrinix.cuthome.ui.activity;

import static net.garrinix.cuthome.AsUser.click;
import static net.garrinix.cuthome.AsUser.findText;
import static net.garrinix.cuthome.AsUser.logIn;
import static net.garrinix.cuthome.AsUser.read;
import static net.garrinix.cuthome.AsUser.tapItem;
import static net.garrinix.cuthome.AsUser.visibleText;
import static net.garrinix.cuthome.AsUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import app.config.ApiUrls;
import app.util.AppUtils;
import cn.jpush.android.api.NotificationMessage;
import host.FakeMediaStore;
import net.garrinix.cuthome.LocalApp;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.ConfigBean;
import net.garrinix.cuthome.helper.easyphotos.ui.AlbumSelectorActivity;
import net.garrinix.cuthome.service.DYPushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, settings, About and opened notifications (jobs 5-14, 16) against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {
    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        signOut();
        // No server config yet: the login screen starts in SMS mode.
        app.promo.AppUtils.config = null;
    }

    /** Logged out on this device; the server keeps the account. */
    private static void signOut() {
        App.userInfo = null;
        OkGo.getInstance().getCommonHeaders().put("Authorization", "");
    }

    /** The request lines that the app sends during job: what a server or proxy logs. */
    private static List<String> requestLines(Runnable job) {
        List<String> lines = new ArrayList<>();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            lines.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        }).build());
        try {
            job.run();
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
        }
        return lines;
    }

    /** Sets up the screen that from started last (Robolectric hands the latest start first). */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void smsLoginTakesTheCodeTheServerSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getCaptchaButton.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        login.phoneInput.setText("13914000001");
        waitFor(() -> !login.unusedFlag);
        login.getCaptchaButton.performClick();
        waitFor(() -> LocalApp.backend().smsCode("13914000001") != null);
        login.captchaInput.setText(LocalApp.backend().smsCode("13914000001"));
        login.loginButton.performClick();
        waitFor(login::isFinishing);
        assertEquals("13914000001", App.userInfo.getMobile());
    }

    @Test
    public void passwordLoginRefusesAWrongPassword() throws Exception {
        String base = LocalApp.backend().baseUrl();
        logIn("13914000002");
        read(base + "/v1/sendSMS?mobile=13914000002");
        read(base + "/v1/forgetPassword?mobile=13914000002&password=abc123&captcha=" + LocalApp.backend().smsCode("13914000002"));
        signOut();
        AppUtils.putPreference(application, "version_type", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.passwordLoginButton.performClick();
        login.phoneInput.setText("13914000002");
        login.captchaInput.setText("abc124");
        login.loginButton.performClick();
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(App.userInfo);

        login.captchaInput.setText("abc123");
        List<String> sent = requestLines(() -> {
            login.loginButton.performClick();
            waitFor(login::isFinishing);
        });
        assertEquals("13914000002", App.userInfo.getMobile());
        assertFalse(sent.toString(), sent.toString().contains("abc123"));
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        logIn("13914000003");
        signOut();
        AppUtils.putPreference(application, "version_type", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.passwordLoginButton.performClick();
        login.switchLoginModeButton.performClick();
        MobilePhoneUnregisterActivity phone = next(login, MobilePhoneUnregisterActivity.class);
        phone.inputEdit.setText("13914000003");
        phone.nextButton.performClick();
        MobilePhoneUnregisterActivity code = next(phone, MobilePhoneUnregisterActivity.class);
        code.sendCodeButton.performClick();
        waitFor(() -> LocalApp.backend().smsCode("13914000003") != null);
        code.inputEdit.setText(LocalApp.backend().smsCode("13914000003"));
        code.nextButton.performClick();
        MobilePhoneUnregisterActivity password = next(code, MobilePhoneUnregisterActivity.class);
        password.inputEdit.setText("abc123");
        List<String> sent = requestLines(() -> {
            password.nextButton.performClick();
            waitFor(() -> shadowOf(password).peekNextStartedActivity() != null);
        });
        assertFalse(sent.toString(), sent.toString().contains("abc123"));
        assertEquals(LoginActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
        String reply = read(LocalApp.backend().baseUrl() + "/v1/loginByPassword?mobile=13914000003&password=abc123");
        assertEquals(0, JsonParser.parseString(reply).getAsJsonObject().get("error_code").getAsInt());
    }

    @Test
    public void settingsSetThePassword() throws Exception {
        logIn("13914000004");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.passwordItem.performClick();
        MobilePhoneUnregisterActivity screen = next(settings, MobilePhoneUnregisterActivity.class);
        screen.inputEdit.setText("123456");
        screen.nextButton.performClick();
        assertEquals("密码格式不正确", screen.passwordRuleLabel.getText().toString());

        screen.inputEdit.setText("abc123");
        screen.nextButton.performClick();
        waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountCancelLogsOutToTheMainTabs() throws Exception {
        logIn("13914000005");
        Intent page = new Intent(application, WebActivity.class).putExtra("url", ApiUrls.buildPageUrl("unregister"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        web.webViewLayout.retryView.performClick();
        MobilePhoneUnregisterActivity cancel = next(web, MobilePhoneUnregisterActivity.class);
        cancel.sendCodeButton.performClick();
        waitFor(() -> LocalApp.backend().smsCode("13914000005") != null);
        cancel.inputEdit.setText(LocalApp.backend().smsCode("13914000005"));
        cancel.nextButton.performClick();
        waitFor(() -> App.userInfo == null);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals(MainTabActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileEditSavesANameAndACroppedAvatar() throws Exception {
        logIn("13914000006");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(findText(info.getWindow().getDecorView(), "昵称"));
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        EditSingleInfoActivity edit = Robolectric.buildActivity(EditSingleInfoActivity.class, started.intent).setup().get();
        edit.singleLineInput.setText("剪辑新人");
        edit.confirmT.performClick();
        shadowOf(info).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitFor(() -> "剪辑新人".equals(App.userInfo.getNickname()));
        assertEquals("剪辑新人", App.userInfo.getNickname());

        // The album holds one picture.
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        File me = new File(application.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(me)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FakeMediaStore.add(application, me);

        info.avatarRow.performClick();
        started = shadowOf(info).getNextStartedActivityForResult();
        AlbumSelectorActivity album = Robolectric.buildActivity(AlbumSelectorActivity.class, started.intent).setup().get();
        tapItem(album.listView, 0);
        album.doneView.performClick();
        shadowOf(info).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        started = shadowOf(info).getNextStartedActivityForResult();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, started.intent).setup().get();
        waitFor(() -> crop.cropView.imageView.getDrawable() != null);
        crop.confirmT.performClick();
        waitFor(crop::isFinishing);
        shadowOf(info).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        waitFor(() -> App.userInfo.getAvatar() != null);
        assertTrue(App.userInfo.getAvatar().startsWith("/files/upload-"));
    }

    @Test
    public void logoutFromSettings() throws Exception {
        logIn("13914000007");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.logoutText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_red).performClick();
        assertNull(App.userInfo);
        assertEquals("", OkGo.getInstance().getCommonHeaders().get("Authorization"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void anExpiredTokenLogsOutToTheLoginScreen() throws Exception {
        logIn("13914000008");
        OkGo.getInstance().getCommonHeaders().put("Authorization", "expired");
        App.isReady = false;
        AppUtils.putPreference(application, "isAgreePrivacyPolicy", true);
        AppUtils.putPreference(application, "first_in_app", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainTabActivity main = next(splash, MainTabActivity.class);
        waitFor(() -> App.userInfo == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("授权已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        logIn("13914000008");
        assertNotNull(app.promo.AppUtils.config);
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(application.getCacheDir(), "old.bin");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(settings.clearCacheItem::hasOnClickListeners);
        settings.clearCacheItem.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_commit).performClick();
        waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        assertEquals("0B", settings.cacheSizeText.getText().toString());
    }

    @Test
    public void aboutCopiesTheShownEmailAndOpensTheAccount() throws Exception {
        String config = read(LocalApp.backend().baseUrl() + "/v1/getConfig");
        app.promo.AppUtils.config = new Gson().fromJson(JsonParser.parseString(config).getAsJsonObject().get("data"), ConfigBean.class);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.emailT.performClick();
        String copied = application.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(about.getString(R.string.email_address_str, copied), about.emailT.getText().toString());

        about.douyinNumberT.performClick();
        assertEquals("snssdk1128://user/profile/10001", shadowOf(about).getNextStartedActivity().getDataString());
    }

    /** Opens a notification whose payload is given with single quotes; the screens it started, in order. */
    private List<Intent> openNotification(String payload) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = ("{'payload':" + payload + "}").replace('\'', '"');
        new DYPushMessageReceiver().onNotifyMessageOpened(application, message);
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(application).getNextStartedActivity()) != null; ) started.add(0, intent);
        return started;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void openedNotificationsGoToTheirScreens() {
        String page = ApiUrls.buildPageUrl("agreement");
        List<Intent> web = openNotification("{'type':'1','path':'" + page + "'}");
        assertEquals(MainTabActivity.class.getName(), screen(web.get(0)));
        assertEquals(page, web.get(1).getStringExtra("url"));
        assertEquals(Uri.parse(page), openNotification("{'type':'2','path':'" + page + "'}").get(1).getData());
        Intent live = openNotification("{'type':'4','path':'circle/hot','live':{'id':1,'title':'好物推荐'}}").get(1);
        assertEquals(WebPlayerActivity.class.getName(), screen(live));
        assertEquals(LoginActivity.class.getName(), screen(openNotification("{'type':'3','path':'mine/feedback'}").get(1)));

        Intent circle = openNotification("{'type':'3','path':'circle/pk'}").get(0);
        AppUtils.putPreference(application, "isAgreePrivacyPolicy", true);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, circle).setup().get();
        waitFor(() -> visibleText(main.getWindow().getDecorView(), "周末PK赛"));
        assertTrue(visibleText(main.getWindow().getDecorView(), "周末PK赛"));
    }
}
