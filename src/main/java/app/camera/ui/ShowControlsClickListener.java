/*
 * Brings the control layout back in place of the panel: it hides the panel, shows the sound list
 * and its two buttons, hides the show-controls icon and fades the controls in.
 */
package app.camera.ui;

import android.animation.ObjectAnimator;
import android.view.View;

public class ShowControlsClickListener implements android.view.View.OnClickListener {
    public final LvmuPanelWindow screen;

    public ShowControlsClickListener(LvmuPanelWindow screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (!screen.isPreviewHidden) {
            // The flag is set first, so later clicks do nothing until other code clears it.
            screen.isPreviewHidden = true;
            screen.hidePanel();

            screen.soundRecycler.setAlpha(1.0f);
            screen.refreshButton.setVisibility(View.VISIBLE);
            screen.soundLibButton.setVisibility(View.VISIBLE);

            screen.controlLayout.setVisibility(View.VISIBLE);
            screen.showControlsIcon.setVisibility(View.GONE);

            // Fades from 0.1 to full opacity over 150 ms.
            ObjectAnimator alphaAni = ObjectAnimator.ofFloat(screen.controlLayout, "alpha", 0.1f, 1.0f);
            alphaAni.setDuration(150);
            alphaAni.start();
        }
    }
}
