/*
 * Hides the service's console panel on click by setting it to GONE, so it also stops taking layout
 * space until it is shown again.
 */
package app.live.console;

import android.view.View;

import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleService;

public class ConsoleHideListener implements View.OnClickListener {
    public final LiveConsoleService service;

    public ConsoleHideListener(LiveConsoleService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.consolePanel.setVisibility(View.GONE);
    }
}
