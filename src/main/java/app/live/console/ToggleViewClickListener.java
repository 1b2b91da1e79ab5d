/*
 * On click, swaps the unconnected layout for the control layout; when no connection is up yet, it
 * also opens the connect dialog so the controls now shown can be linked.
 */
package app.live.console;

import android.view.View;

import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;

public class ToggleViewClickListener implements View.OnClickListener {

    public final LiveConsoleActivity activity;

    public ToggleViewClickListener(LiveConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unconnectedLayout.setVisibility(View.GONE);
        activity.controlLayout.setVisibility(View.VISIBLE);
        if (!activity.connectionManager.connected) {
            activity.showConnectDialog();
        }
    }
}
