/*
 * Toggles the app between foreground and background on click, as
 * App.appInstance.hasStartedActivity directs: when false, the app's running task is moved to front
 * or the app is relaunched; when true, the current activity's task, if there is one, is sent to
 * back.
 */
package app.live.console;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleService;

public class BringAppToFrontListener implements View.OnClickListener {
    public final LiveConsoleService service;

    public BringAppToFrontListener(LiveConsoleService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        Context context = service.getApplicationContext();
        App application = App.appInstance;
        if (!application.hasStartedActivity) {
            // 将应用切到前台
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the first 100 running tasks are scanned, and a match returns early, so the
            // relaunch below runs only when no scanned task has this package on top.
            for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(100)) {
                if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                    am.moveTaskToFront(task.id, 0);
                    return;
                }
            }
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK is required because the start comes from the service's application context
            // rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setAction(Intent.ACTION_MAIN);
            context.startActivity(intent);
        } else {
            // 将应用退到后台
            if (application.currentActivity != null) {
                application.currentActivity.moveTaskToBack(true);
            }
        }
    }
}
