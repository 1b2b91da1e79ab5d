package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.SplashActivity;

public class SplashSkipClickListener implements android.view.View.OnClickListener {
    public final net.garrinix.cuthome.ui.activity.SplashActivity activity;

    public SplashSkipClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        // Skipping goes straight to the main screen, as when no ad is shown.
        this.activity.startMain(false);
    }
}
