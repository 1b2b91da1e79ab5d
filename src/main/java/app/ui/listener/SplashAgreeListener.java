/*
 * Handles the agree button on the splash screen by calling startMain with true; SplashActivity
 * decides what that flag selects.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.SplashActivity;

/**
 * 开屏页同意按钮响应器
 */
public class SplashAgreeListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashAgreeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startMain(true);
    }
}
