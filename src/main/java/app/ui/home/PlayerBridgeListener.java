/*
 * Implements LiveAdapter.LiveListener and discards the HomeFragment it is given.
 */
package app.ui.home;

import app.adapter.LiveAdapter;

public class PlayerBridgeListener implements LiveAdapter.LiveListener {

    public PlayerBridgeListener(HomeFragment homeFragment) {
    }
}
