/*
 * Shows the LvmuActivity's controller popup over the window's decor view with no gravity at offset
 * 0,0, wrapped as a Runnable for posting.
 */
package app.camera.ui;

import android.view.Gravity;

import net.garrinix.cuthome.modul.lvmu.LvmuActivity;

public class LvmuPopupShower implements Runnable {

    private final LvmuActivity activity;

    public LvmuPopupShower(LvmuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.controller.showAtLocation(this.activity.getWindow().getDecorView(),
                Gravity.NO_GRAVITY, 0, 0);
    }
}
