/*
 * Calls the panel's togglePush on a click, as StartPushClickListener does; no state is checked
 * here.
 */
package app.camera.ui;

import android.view.View;

public class StopPushClickListener implements android.view.View.OnClickListener {
    public final LvmuPanelWindow screen;

    public StopPushClickListener(LvmuPanelWindow screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.togglePush();
    }
}
