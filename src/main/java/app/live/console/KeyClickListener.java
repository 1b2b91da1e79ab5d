/*
 * Forwards any click on its view to the console service as key code 12; the clicked view itself is
 * never inspected.
 */
package app.live.console;

import android.view.View;

import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleService;

public class KeyClickListener implements View.OnClickListener {
    public final LiveConsoleService service;

    public KeyClickListener(LiveConsoleService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        LiveConsoleService service = this.service;
        service.sendKeyCode(12);
    }
}
