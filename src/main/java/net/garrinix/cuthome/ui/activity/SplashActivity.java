/*
 * Runs the launch screen: on create it sends a config request and a version-check request, then
 * reads the "first_in_app" preference to post either a privacy runnable after 300 ms or an ad
 * runnable after 500 ms. As the splash ad listener it shows the skip label on load, rewrites its
 * countdown on each tick, and leaves for MainTabActivity through startMain when no ad arrives or
 * once the adFinished handshake completes. The permission-result path opens GuideActivity instead.
 * Whenever the screen finishes, messages 1 and 2 are cleared from timerHelper's handler.
 */
package net.garrinix.cuthome.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lzy.okgo.request.base.Request;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.config.ApiUrls;
import app.promo.ConfigResponseCallback;
import app.promo.permission.PermissionCallback;
import app.ui.listener.SplashAdRunnable;
import app.ui.listener.SplashPrivacyRunnable;
import app.ui.listener.VersionCheckCallback;
import app.util2.CountdownHandler;
import app.util2.LogUtil2;
import app.util2.MiscUtils;
import app.util.AppUtils;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity implements SplashADListener {

    public static final int noCode = 0;

    /**
     * Read only by startMain when isAd is true; a non-empty innerUrl wins over outerUrl.
     */
    public String outerUrl;
    public String innerUrl;

    public TextView skipText;
    public FrameLayout adContainer;

    /**
     * Two-step flag: onADDismissed moves on only when it is already true, otherwise it just arms
     * it. onPause clears it and onResume moves on if it is set, then sets it. So a dismissal while
     * paused arms the flag and the next resume opens the main screen.
     */
    public boolean adFinished = false;

    public SplashAD splashAd;
    public CountdownHandler timerHelper;
    public ImageView topImage;
    public ImageView bottomImage;
    /**
     * Defaults to true when the preference has never been stored.
     */
    public boolean firstInApp = true;

    @Override
    public void handleMessage(Message msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        skipText = findViewById(R.id.skipTV_1);
        // Makes the status bar transparent, using skipText as the view offset below it.
        com.jaeger.library.StatusBarUtil.setTransparentForImageView(this, skipText);
        adContainer = findViewById(R.id.splash_container_1);

        topImage = findViewById(R.id.bg_top);
        bottomImage = findViewById(R.id.bg_bottom);

        String configUrl = ApiUrls.BASE_URL + "/v1/" + "getConfig";
        Request params = new com.lzy.okgo.request.GetRequest<>(configUrl);
        params.params("os", "android");
        // Both requests run asynchronously; their callbacks are not awaited before the delayed
        // runnables below are posted.
        params.execute(new ConfigResponseCallback());

        String versionUrl = ApiUrls.getVersionUrl();
        Request params2 = new com.lzy.okgo.request.GetRequest<>(versionUrl);
        params2.params("version", MiscUtils.getVersionName());
        params2.params("os", "android");
        params2.execute(new VersionCheckCallback(this));
        firstInApp = (boolean) AppUtils.getPreference(this, "first_in_app", true);
        if (firstInApp) {
            // The return keeps the ad runnable from also being posted, so only one of the two
            // paths starts.
            handler.postDelayed(new SplashPrivacyRunnable(this), 300);
            return;
        }

        handler.postDelayed(new SplashAdRunnable(this), 500);
    }

    @Override
    public void finish() {
        super.finish();

        {
            // Removing messages 1 and 2 keeps pending countdown messages from being handled after
            // the activity has finished.
            if (timerHelper != null) {
                timerHelper.handler.removeMessages(1);
                timerHelper.handler.removeMessages(2);
            }
        }

    }

    /**
     * Subclasses supply onClick; link text is drawn in theme_primary and without an underline.
     */
    public abstract class LinkSpan extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.theme_primary));
            ds.setUnderlineText(false);
        }
    }

    /**
     * 广告加载成功
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        // The skip label stays hidden until an ad has loaded.
        skipText.setVisibility(View.VISIBLE);
    }

    /**
     * 广告加载失败
     */
    @Override
    public void onNoAD(AdError adError) {
        // No ad: go straight to the main screen with an empty bundle.
        startMain(false);
    }

    /**
     * 广告曝光
     */
    @Override
    public void onADExposure() {

    }

    /**
     * 广告展示
     */
    @Override
    public void onADPresent() {

    }

    /**
     * 广告倒计时  毫秒
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onADTick(long millisUntilFinished) {
        if (skipText != null) {
            // Rounds to the nearest second: 4600 ms gives 4.6 and shows "跳过 5", while 4400 ms
            // shows "跳过 4".
            skipText.setText(String.format("跳过 %d", Math.round(millisUntilFinished / 1000f)));
        }
    }

    /**
     * 广告被点击
     */
    @Override
    public void onADClicked() {
    }

    /**
     * 广告被关闭/广告倒计时结束 回调
     */
    @Override
    public void onADDismissed() {
        if (adFinished) {
            startMain(false);
        } else {
            adFinished = true;
        }
    }

    /**
     * With isAd false an empty bundle is always sent. With isAd true a link must exist: innerUrl
     * is tried first, then outerUrl. If both are null or empty, it returns without navigating or
     * finishing.
     */
    public final void startMain(boolean isAd) {
        Intent intent = new Intent(this, MainTabActivity.class);
        Bundle bundle = new Bundle();
        if (isAd) {
            if (innerUrl != null && !innerUrl.isEmpty()) {
                bundle.putString("innerUrl", innerUrl);
            } else if (outerUrl != null && !outerUrl.isEmpty()) {
                bundle.putString("outerUrl", outerUrl);
            } else {
                return;
            }
        }
        intent.putExtra("EXTRA_BUNDLE_Splash", bundle);
        startActivity(intent);
        finish();
        {
            if (timerHelper != null) {
                timerHelper.handler.removeMessages(1);
                timerHelper.handler.removeMessages(2);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        adFinished = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adFinished) {
            if (adFinished) {
                startMain(false);
            } else {
                adFinished = true;
            }
        }
        adFinished = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed, so the key does not close the splash screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All three permission outcomes lead to the guide screen; only the log text differs.
        AppUtils.handlePermissionResult(this, permissions, grantResults, new PermissionCallback() {
            @Override
            public void onFailed() {
                SplashActivity.startGuide(SplashActivity.this);
                LogUtil2.log("===onFailed");
            }

            @Override
            public void onShouldShow() {
                SplashActivity.startGuide(SplashActivity.this);
                LogUtil2.log("===onShouldShow");
            }

            @Override
            public void onSuccess() {
                SplashActivity.startGuide(SplashActivity.this);
                LogUtil2.log("===onSuccess");
            }
        });
    }

    public static void startGuide(SplashActivity splashActivity) {
        Intent intent = new Intent(splashActivity, GuideActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }
}
