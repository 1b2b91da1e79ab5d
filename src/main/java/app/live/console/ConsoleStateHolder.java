/*
 * Ties the live console activity to the control connection's state listener interface; the
 * connection runnables in this package reach the activity through its field.
 */
package app.live.console;

import live.socket.ControlConnection;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;

public class ConsoleStateHolder implements ControlConnection.StateListener {

    public final LiveConsoleActivity activity;

    public ConsoleStateHolder(LiveConsoleActivity activity) {
        this.activity = activity;
    }

}
