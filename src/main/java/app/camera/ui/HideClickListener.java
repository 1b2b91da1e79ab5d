/*
 * Click listener that makes the LvmuPanelWindow update its camera rotation on every click.
 */
package app.camera.ui;

import android.view.View;

public class HideClickListener implements View.OnClickListener {

    private final LvmuPanelWindow panel;

    public HideClickListener(LvmuPanelWindow panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        this.panel.updateCameraRotation();
    }
}
