/*
 * Implements LvmuDragRelativeLayout.SoundClickListener with no methods of its own and keeps only
 * the panel window it was given.
 */
package app.camera.ui;

import net.garrinix.cuthome.modul.lvmu.LvmuDragRelativeLayout;

public class LvmuDragListener implements LvmuDragRelativeLayout.SoundClickListener {
    public final LvmuPanelWindow screen;

    public LvmuDragListener(LvmuPanelWindow screen) {
        this.screen = screen;
    }
}
