/*
 * Sets the multi-device list panel to GONE only once its animation finishes, so the animation
 * stays visible while it runs. Start and repeat events are ignored.
 */
package app.garteria.fragment;

import android.view.View;
import android.view.animation.Animation;

public class HideOnAnimationEndListener implements Animation.AnimationListener {

    public final MultiDeviceFragment fragment;

    public HideOnAnimationEndListener(MultiDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.listPanel.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
