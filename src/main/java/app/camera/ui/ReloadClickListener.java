/*
 * Opens the panel's exit dialog through LvmuPanelWindow.showExitDialog on any click, with no
 * fast-click check.
 */
package app.camera.ui;

import android.view.View;

public class ReloadClickListener implements android.view.View.OnClickListener {
    public final LvmuPanelWindow screen;

    public ReloadClickListener(LvmuPanelWindow screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.showExitDialog();
    }
}
