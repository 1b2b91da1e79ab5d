/*
 * Success callback for CardManager: once a card query reports a true result, it makes the
 * LvmuActivity's controller apply its saved settings.
 */
package app.camera.ui;

import net.garrinix.cuthome.modul.lvmu.LvmuActivity;

public class ControllerCallback implements CardManager.SuccessCallback {

    private final LvmuActivity activity;

    public ControllerCallback(LvmuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        this.activity.controller.applySavedSettings();
    }
}
