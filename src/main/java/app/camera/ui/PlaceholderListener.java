/*
 * SoundAdapter click listener with no body; the panel argument is not stored.
 */
package app.camera.ui;

import app.garteria.adapter.SoundAdapter;

public class PlaceholderListener
        implements SoundAdapter.SoundClickListener {

    public PlaceholderListener(LvmuPanelWindow panel) {
        //do nothing
    }
}
