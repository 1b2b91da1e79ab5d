/*
 * On click, opens in the activity the web page that the app's URL config builds for the
 * "live_console" key.
 */
package app.live.console;

import android.view.View;

import app.config.ApiUrls;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;

public class SendCodeClickListener implements View.OnClickListener {

    public final LiveConsoleActivity activity;

    public SendCodeClickListener(LiveConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openWebPage(ApiUrls.buildPageUrl("live_console"));
    }
}
