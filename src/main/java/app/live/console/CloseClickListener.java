/*
 * Finishes the live console activity when the bound view is clicked, which closes that screen.
 */
package app.live.console;

import android.view.View;

import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;

public class CloseClickListener implements View.OnClickListener {

    public final LiveConsoleActivity activity;

    public CloseClickListener(LiveConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
