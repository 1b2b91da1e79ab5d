/*
 * Holds the console service for the scale view's click listener; the reference is final and is set
 * only in the constructor.
 */
package app.live.console;

import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleService;
import net.garrinix.cuthome.widget.ConsoleScaleView;

public class ScaleListener implements ConsoleScaleView.OnViewClickListener {
    public final LiveConsoleService service;

    public ScaleListener(LiveConsoleService service) {
        this.service = service;
    }

}
