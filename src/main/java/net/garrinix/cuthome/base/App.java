/*
 * Sets up process-wide state when the application process starts, in a fixed order. It opens the
 * local database and builds a DAO session over nine DAO classes, then restores the saved user and
 * any saved server host. Next it configures the shared HTTP client and its global headers, and
 * starts the FFmpeg binary load, font and sound loaders, refresh-layout defaults and activity
 * tracking. The user is restored before the client is configured because the Authorization header
 * is built from App.userInfo. The public static fields hold the instance, the user, the session
 * and the flags for the rest of the process.
 */
package net.garrinix.cuthome.base;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;

import app.base.ThreadPools;
import app.config.ApiUrls;
import app.database.DaoSession;
import app.database.MigrationOpenHelper;
import app.start.ActivityTracker;
import app.start.FontLoader;
import app.start.ModuleBinder;
import app.start.ServiceStarter;
import app.start.SoundLoader;
import app.start.StartupBinder;
import app.util.AppUtils;
import app.util2.LogUtil2;
import app.video.ui.SaveVideoItemProvider;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.bean.dao.UserInfoRealDao;
import net.garrinix.cuthome.bean.response.VersionResponse;
import net.garrinix.cuthome.greendao.HistoryRecordBeanDao;
import net.garrinix.cuthome.greendao.MaterialBeanDao;
import net.garrinix.cuthome.greendao.MaterialRelationBeanDao;
import net.garrinix.cuthome.greendao.PendantBeanDao;
import net.garrinix.cuthome.greendao.ProductBeanDao;
import net.garrinix.cuthome.greendao.ProductJoinMaterialBeanDao;
import net.garrinix.cuthome.greendao.SoundBeanDao;
import net.garrinix.cuthome.greendao.UserInfoDao;
import net.garrinix.cuthome.greendao.VideoInfoDao;

import okhttp3.OkHttpClient;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class App extends Application {
    /**
     * Assigned at the start of onCreate; it stays null until the process has created this
     * Application.
     */
    public static App appInstance;
    /**
     * Only assigned in onCreate when a stored user record exists; otherwise it keeps its prior
     * value, which is null on a fresh process.
     */
    public static UserInfo userInfo;
    public static VersionResponse versionInfo;
    public static DaoSession daoSession;

    /**
     * Static, so any bitmap added here stays reachable for the life of the process until it is
     * removed.
     */
    public static List<Bitmap> bitmapCache = new ArrayList<>();

    public static boolean isReady = false;
    public static boolean isForeground = false;
    public static boolean isLoggedOut = false;

    public Activity currentActivity = null;
    public int activityCount = 0;
    public boolean hasStartedActivity = false;

    @Override
    public void onCreate() {
        super.onCreate();

        App.appInstance = this;

        LogUtil2.enabled = false;

        MigrationOpenHelper helper = new MigrationOpenHelper(
                this, "cuthome.db", null);
        // Opens the database synchronously on the main thread, before any DAO is configured, so
        // the rest of startup waits for it.
        SQLiteDatabase db = helper.getWritableDatabase();
        StandardDatabase adapter = new StandardDatabase(db);
        // Maps each DAO class to a DaoConfig bound to the same database adapter; a DAO class left
        // out of this map gets no config in the session built below.
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> factories = new HashMap<>();
        factories.put(HistoryRecordBeanDao.class, new DaoConfig(adapter, HistoryRecordBeanDao.class));
        factories.put(UserInfoDao.class, new DaoConfig(adapter, UserInfoDao.class));
        factories.put(VideoInfoDao.class, new DaoConfig(adapter, VideoInfoDao.class));
        factories.put(MaterialBeanDao.class, new DaoConfig(adapter, MaterialBeanDao.class));
        factories.put(MaterialRelationBeanDao.class, new DaoConfig(adapter, MaterialRelationBeanDao.class));
        factories.put(PendantBeanDao.class, new DaoConfig(adapter, PendantBeanDao.class));
        factories.put(ProductBeanDao.class, new DaoConfig(adapter, ProductBeanDao.class));
        factories.put(ProductJoinMaterialBeanDao.class, new DaoConfig(adapter, ProductJoinMaterialBeanDao.class));
        factories.put(SoundBeanDao.class, new DaoConfig(adapter, SoundBeanDao.class));

        // With the Session identity scope, greenDAO caches entities per session, so loading the
        // same key twice through this session returns the same object.
        daoSession = new DaoSession(adapter, IdentityScopeType.Session, factories);

        // This local shadows the static field; copying it only when non-null means an empty table
        // leaves App.userInfo untouched.
        UserInfo userInfo = UserInfoRealDao.getInstance().query();
        if (userInfo != null) {
            App.userInfo = userInfo;
        }

        String host = (String) AppUtils.getPreference(
                this, "app_host", "");
        // A missing or empty stored host leaves ApiUrls.BASE_URL at its default; only a non-empty
        // value such as a saved server address replaces it.
        if (host != null && !host.isEmpty()) {
            ApiUrls.BASE_URL = host;
        }

        // Application.getProcessName exists only from Android P (API 28), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            LogUtil2.log("进程名字：" + processName);
            // 解决Android P下webView不同进程都需要设置此内容
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 配置日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        // log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        // 全局的读取超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        // 全局的写入超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        // 全局的连接超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        // NO_PROXY makes every request connect directly and ignore any system proxy setting.
        builder.proxy(Proxy.NO_PROXY);

        // The Authorization header is added only when a user was restored and the token is
        // non-empty; otherwise the common headers stay empty.
        HttpHeaders headers = new HttpHeaders();
        if (App.userInfo != null) {
            String token = App.userInfo.getToken();
            if (token != null && !token.isEmpty()) {
                headers.put("Authorization", token);
            }
        }

        // 初始化
        OkGo.getInstance().init(this)                           //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式
                .setCacheTime(CacheEntity.CACHE_NEVER_EXPIRE)   //缓存时间，永不过期
                .setRetryCount(3)
                .addCommonHeaders(headers);                     //全局公共头

        // FFmpegNotSupportedException is only printed, so startup continues on devices where the
        // binary cannot load.
        try {
            com.github.hiteshsondhi88.libffmpeg.FFmpeg.getInstance(this).loadBinary(new ServiceStarter(this));
        } catch (com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException e) {
            e.printStackTrace();
        }
        // Font loading runs on the IO pool, so it does not block the main thread during startup.
        ThreadPools.getIoPool().execute(new FontLoader(this));
        // 配置下拉刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new StartupBinder(this));
        // 初始化配置
        SmartRefreshLayout.setDefaultRefreshInitializer(new ModuleBinder(this));
        LoadMoreModuleConfig.setDefLoadMoreView(new SaveVideoItemProvider());
        // SoundLoader runs inside a transaction on an async session, so the work happens off the
        // calling thread.
        daoSession.startAsyncSession().runInTx(new SoundLoader(this));
        // 活动监听器
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
        // The stored flag defaults to false, so on a first launch, before the user has agreed, the
        // SDKs are not initialized.
        boolean isAgreePrivacyPolicy = (boolean) AppUtils.getPreference(
                this, "isAgreePrivacyPolicy", false);
        if (isAgreePrivacyPolicy) {
            app.promo.AppUtils.initSdks();
        }
    }
}
