package app.live.console;

import android.view.View;

import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;

/**
 * Stop button. All stop logic lives in the activity's stopConsole.
 */
public class StopClickListener implements View.OnClickListener {

    public final LiveConsoleActivity activity;

    public StopClickListener(LiveConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopConsole();
    }
}
