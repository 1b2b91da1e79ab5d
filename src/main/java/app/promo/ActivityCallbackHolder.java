/*
 * Pairs an Activity with a result callback, so that background work can post back on that
 * Activity's UI thread.
 */
package app.promo;

import android.app.Activity;

public class ActivityCallbackHolder {
    public Activity activity;
    public ResultCallback callback;

    public ActivityCallbackHolder(Activity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public interface ResultCallback {
    }
}
