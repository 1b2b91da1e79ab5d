/*
 * Chooses what the splash screen shows from two JSON strings kept in preferences. A stored
 * ad_alliance with a non-empty appid and splash id initialises GDTADManager, fetches a SplashAD
 * into the ad container, and returns at once. Otherwise the custom ad from ad_custom is used: its
 * jump type fills outerUrl or innerUrl, its location decides which images load, and a countdown
 * with a skip label starts. A missing or unparsable ad, or a missing image, moves on through
 * startMain(false) instead.
 */
package app.ui.listener;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTADManager;

import app.util.AppUtils;
import app.util2.AppDataHelper;
import app.util2.CountdownHandler;
import app.util2.GsonHelper;
import net.garrinix.cuthome.bean.AdAlliance;
import net.garrinix.cuthome.bean.AdBean;
import net.garrinix.cuthome.ui.activity.SplashActivity;

public class SplashAdRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashAdRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String _adAlliance = (String) AppUtils.getPreference(activity,
                "ad_alliance", "");
        if (_adAlliance != null && !_adAlliance.isEmpty()) {
            AdAlliance adAlliance = GsonHelper.fromJson(_adAlliance, AdAlliance.class);
            if (adAlliance != null) {
                String appid = adAlliance.getAppid();
                String splashPosId = adAlliance.getSplashId();
                // If either id is missing or empty, the SDK is skipped entirely and the code falls
                // through to the custom ad.
                if (appid != null && !appid.isEmpty() && splashPosId != null &&
                        !splashPosId.isEmpty()) {
                    GDTADManager.getInstance().initWith(activity, appid);
                    FrameLayout container = activity.adContainer;
                    TextView skipContainer = activity.skipText;
                    activity.splashAd = new SplashAD(activity, skipContainer, splashPosId,
                            activity, 0);
                    activity.splashAd.fetchAndShowIn(container);
                    // Returning here keeps the custom-ad setup below from also running.
                    return;
                }
            }
        }

        // 显示自定义广告
        activity.skipText.setOnClickListener(new SplashSkipClickListener(activity));
        // The skip handler, the label and a 5000 ms timer ticking every 1000 ms are set up before
        // ad_custom is read, so they exist even when that ad then fails.
        activity.skipText.setText(String.format("\u8df3\u8fc7 %d",
                Math.round(5.0f)));
        activity.timerHelper = new SplashCountDownTimer(activity, 5000L,
                1000L);

        String customAd = (String) AppUtils.getPreference(activity, "ad_custom",
                "");
        // Only a successful parse clears errorAd, and errorAd is what triggers the final
        // startMain(false).
        boolean errorAd = true;
        if (customAd != null && !customAd.isEmpty()) {
            AdBean adBean = GsonHelper.fromJson(customAd, AdBean.class);
            if (adBean != null) {
                errorAd = false;
                // 点击地址
                String jump_type = adBean.getJump_type();
                if (jump_type != null && !jump_type.isEmpty()) {
                    if (jump_type.equals("1")) {
                        // 打开网页
                        String url = adBean.getUrl();
                        if (url != null && !url.isEmpty()) {
                            activity.outerUrl = url;
                        }
                    } else if (jump_type.equals("2")) {
                        // 打开原生
                        final String url = adBean.getUrl();
                        if (url != null && !url.isEmpty()) {
                            activity.innerUrl = url;
                        }
                    }
                }
                // 广告展示
                int location = adBean.getLocation();
                // Location 1 fills topImage only, and location 2 also sizes and fills bottomImage.
                // Any other value loads no image but still shows the skip label and starts the
                // countdown.
                if (location == 1) {
                    // 顶部图片
                    final String img = adBean.getImg();
                    if (img != null && !img.isEmpty()) {
                        AppDataHelper.loadUrlImageNoFade(activity,
                                app.promo.AppUtils.resolveUrl(img), activity.topImage);
                    } else {
                        // Returning here skips the countdown and the tap handler; errorAd is
                        // already false, so startMain(false) is not called a second time.
                        activity.startMain(false);
                        return;
                    }
                } else if (location == 2) {
                    // 分屏图片
                    int width = AppUtils.getScreenWidth();
                    // The bottom image spans the screen width at a 16:5 ratio; a 1080 px wide
                    // screen gives 1080 * 5 / 16 = 337 px, with the .5 dropped by integer
                    // division.
                    int height = width * 5 / 16;

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                            height);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    activity.bottomImage.setLayoutParams(params);

                    final String img = adBean.getImg();
                    if (img != null && !img.isEmpty()) {
                        AppDataHelper.loadUrlImageNoFade(activity,
                                app.promo.AppUtils.resolveUrl(img), activity.topImage);
                        final String img2 = adBean.getImg2();
                        if (img2 != null && !img2.isEmpty()) {
                            AppDataHelper.loadUrlImageNoFade(activity,
                                    app.promo.AppUtils.resolveUrl(img2), activity.bottomImage);
                        }
                    } else {
                        activity.startMain(false);
                        return;
                    }
                }
                activity.skipText.setVisibility(View.VISIBLE);
                // 启动倒计时
                CountdownHandler timerHelper = activity.timerHelper;
                // The first tick is posted by hand while holding the timer's lock. A duration of 0
                // or less goes straight to startMain(false); otherwise a message with what 1 is
                // sent after one interval, 1000 ms here.
                synchronized (timerHelper) {
                    if (timerHelper.duration <= 0L) {
                        ((SplashCountDownTimer) timerHelper).activity.startMain(false);
                    } else {
                        Handler handler = timerHelper.handler;
                        handler.sendMessageDelayed(handler.obtainMessage(1),
                                timerHelper.interval);
                    }
                }

                // 跳转
                activity.topImage.setOnClickListener(new SplashAgreeListener(activity));
            }
        }
        if (errorAd) {
            activity.startMain(false);
        }
    }
}
