/*
 * Hides the panel's control layout through LvmuPanelWindow.hideControlLayout on any click, with no
 * other checks.
 */
package app.camera.ui;

import android.view.View;

public class RefreshClickListener implements android.view.View.OnClickListener {
    public final LvmuPanelWindow screen;

    public RefreshClickListener(LvmuPanelWindow screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.hideControlLayout();
    }
}
