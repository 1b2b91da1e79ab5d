/*
 * Shows the connect dialog on every click and, unlike the toggle listener, never checks the
 * current connection state.
 */
package app.live.console;

import android.view.View;

import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;

/**
 * Manual connect button: opens the activity's ip/port dialog.
 */
public class StopClickListener implements View.OnClickListener {

    public final LiveConsoleActivity activity;

    public StopClickListener(LiveConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showConnectDialog();
    }
}
