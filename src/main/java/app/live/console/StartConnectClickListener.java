/*
 * Starts waiting for a controller to connect. It ignores fast repeat clicks and clicks made while
 * the controller manager is already running. Otherwise it shows the waiting status and submits a
 * server accept task to the manager's write pool, using the activity's current port.
 */
package app.live.console;

import android.view.View;

import app.util2.MiscUtils;
import live.socket.ServerAcceptTask;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;

public class StartConnectClickListener implements View.OnClickListener {

    public final LiveConsoleActivity activity;

    public StartConnectClickListener(LiveConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MiscUtils.isFastClick()) {
            return;
        }

        if (activity.controllerManager.isRunning()) {
            return;
        }
        activity.statusLayout.setVisibility(View.VISIBLE);
        activity.retryButton.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.statusText.setVisibility(View.VISIBLE);
        activity.statusText.setText("等待控制器连接···");

        // The port is copied before the task is queued, so the task uses the latest value,
        // including one picked by the random-port button.
        activity.controllerManager.port = activity.defaultPort;
        activity.controllerManager.writePool.execute(new ServerAcceptTask(activity.controllerManager));
    }
}
