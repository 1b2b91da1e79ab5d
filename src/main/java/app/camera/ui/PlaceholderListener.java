package app.camera.ui;

import app.garteria.adapter.SoundAdapter;

import net.garrinix.cuthome.modul.lvmu.LvmuDragRelativeLayout;

/**
 * Implements both SoundClickListener interfaces with no members, and the panel argument is not kept.
 */
public class PlaceholderListener
        implements SoundAdapter.SoundClickListener, LvmuDragRelativeLayout.SoundClickListener {

    public PlaceholderListener(LvmuPanelWindow panel) {
        //do nothing
    }
}
