/*
 * When a panel animation ends, this listener collapses the LvmuPanelWindow's control area. The
 * sound list is made fully transparent, the control layout and the sound library button are set to
 * GONE, and the icon that shows the controls again is made visible.
 */
package app.camera.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimatorEndListener extends AnimatorListenerAdapter {

    private final LvmuPanelWindow panel;

    public AnimatorEndListener(LvmuPanelWindow panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        super.onAnimationEnd(arg0);
        this.panel.soundRecycler.setAlpha(0);
        this.panel.controlLayout.setVisibility(View.GONE);
        this.panel.soundLibButton.setVisibility(View.GONE);
        this.panel.showControlsIcon.setVisibility(View.VISIBLE);
    }
}
