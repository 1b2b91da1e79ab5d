/*
 * Calls the panel's togglePush on a click. StopPushClickListener makes the same call, so the panel
 * decides which way the push goes.
 */
package app.camera.ui;

import android.view.View;

public class StartPushClickListener implements android.view.View.OnClickListener {
    public final LvmuPanelWindow screen;

    public StartPushClickListener(LvmuPanelWindow screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.togglePush();
    }
}
