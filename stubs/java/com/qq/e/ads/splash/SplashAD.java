// Stand-in for the Tencent ad SDK (GDT) splash ad: it loads no ad and reports "no ad" to its
// listener, as the SDK does when the network has no ad to give.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    /** The code the stand-in reports: no ad to show. */
    public static final int NO_AD = 1;

    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipContainer, String posId,
                    SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Answers asynchronously on the main thread, like a fetch that came back empty; the container
     * stays as it is.
     */
    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(NO_AD, "no ad for position " + posId));
            }
        });
    }
}
