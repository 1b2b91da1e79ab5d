/*
 * Holds the console service for a keyboard-view click listener; the reference is final and is set
 * once, at construction.
 */
package app.live.console;

import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleService;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveKeyBoardView;

public class KeyBoardListener implements LiveKeyBoardView.OnViewClickListener {
    public final LiveConsoleService service;

    public KeyBoardListener(LiveConsoleService service) {
        this.service = service;
    }

}
