/*
 * Keeps App's record of the current activity and of whether any activity is started, driven by the
 * platform's lifecycle callbacks. currentActivity follows each create, start and resume;
 * activityCount rises on every start and falls on every stop, and hasStartedActivity is cleared
 * when that count returns to zero.
 */
package app.start;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ui.home.QrCodeFragment;
import app.util2.LogUtil2;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于追踪各个activity的生命周期事件
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final App app;

    public ActivityTracker(App app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        app.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        app.currentActivity = activity;
        // A newly shown activity starts before the previous one stops, so a switch moves the count
        // 1, 2, 1 without reaching 0, and the app is not reported as in the background.
        app.activityCount++;
        //判断是否在后台
        app.hasStartedActivity = true;
        LogUtil2.log("=========应用在前台");
        // While this flag on QrCodeFragment is set, every activity start posts a type-103 MsgEvent
        // to the default EventBus; the flag is not cleared here.
        if (QrCodeFragment.isDouyinOpened) {
            MsgEvent msg = new MsgEvent<>();
            msg.type = 103;
            EventBus.getDefault().post(msg);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.currentActivity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        app.activityCount--;
        if (app.activityCount == 0) {
            //判断是否在后台
            app.hasStartedActivity = false;
            LogUtil2.log("=========应用在后台");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
