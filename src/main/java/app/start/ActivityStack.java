package app.start;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The screens that are open: BaseActivity adds each one when it is created and removes it when it
 * is destroyed, so a flow can close the screens it started from.
 */
public class ActivityStack {

    public static Stack<Activity> activityStack;

    private static ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Finishes every open screen of the given class. They leave the stack in their own onDestroy.
     */
    public void finishActivity(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        List<Activity> found = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                found.add(activity);
            }
        }
        for (Activity activity : found) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
