/*
 * Implements LvmuPanelWindow.Host by exposing the LvmuActivity it was built with through a public
 * final field.
 */
package app.camera.ui;

import net.garrinix.cuthome.modul.lvmu.LvmuActivity;

public class LvmuListener
        implements LvmuPanelWindow.Host {

    public final LvmuActivity activity;

    public LvmuListener(LvmuActivity activity) {
        this.activity = activity;
    }
}
