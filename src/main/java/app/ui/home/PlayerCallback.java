/*
 * Player web view callback that holds the LiveFragment registering it and declares no methods.
 */
package app.ui.home;

import net.garrinix.cuthome.widget.PlayerWebView;

public class PlayerCallback implements PlayerWebView.Callback {
    public final LiveFragment host;

    public PlayerCallback(LiveFragment host) {
        this.host = host;
    }
}
