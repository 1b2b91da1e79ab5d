/*
 * Countdown handler for the splash screen that passes duration and interval to CountdownHandler
 * and keeps the SplashActivity it works for.
 */
package app.ui.listener;

import app.util2.CountdownHandler;
import net.garrinix.cuthome.ui.activity.SplashActivity;

public class SplashCountDownTimer extends CountdownHandler {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity splashActivity, long duration, long interval) {
        super(duration, interval);
        this.activity = splashActivity;
    }
}
