/*
 * Enter button of the guide screen. It finishes the guide, starts MainTabActivity and stores
 * first_in_app as false.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import net.garrinix.cuthome.ui.activity.GuideActivity;
import net.garrinix.cuthome.ui.activity.MainTabActivity;

/**
 * 引导页点击
 */
public class GuideEnterClickListener implements View.OnClickListener {
    public final GuideActivity activity;

    public GuideEnterClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.startActivity(new Intent(activity, MainTabActivity.class));
        // first_in_app is set to false only here, on this tap. Leaving the guide any other way
        // does not change it.
        AppUtils.putPreference(activity, "first_in_app", false);
    }
}
