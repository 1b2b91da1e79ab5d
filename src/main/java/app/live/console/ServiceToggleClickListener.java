/*
 * Toggles the console link on click: it disconnects when the connection manager reports a
 * connection, and otherwise shows the connect dialog so the user can start one.
 */
package app.live.console;

import android.view.View;

import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;

public class ServiceToggleClickListener implements View.OnClickListener {

    public final LiveConsoleActivity activity;

    public ServiceToggleClickListener(LiveConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.connectionManager.connected) {
            activity.connectionManager.disconnect();
        } else {
            activity.showConnectDialog();
        }
    }
}
