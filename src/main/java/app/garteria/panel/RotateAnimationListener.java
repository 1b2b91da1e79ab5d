/*
 * When a rotation finishes, this listener toggles the sheet fragment's currentAngle and lastAngle
 * between 0 and 359 and then starts the RotateAnimation it was given again.
 */
package app.garteria.panel;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class RotateAnimationListener implements Animation.AnimationListener {

    public final StickerSheetFragment fragment;
    public final RotateAnimation animation;


    public RotateAnimationListener(final StickerSheetFragment sheetFragment, final RotateAnimation animation) {
        this.fragment = sheetFragment;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Only the two endpoints flip, and any other value is left unchanged; for example,
        // currentAngle 0 with lastAngle 359 becomes 359 and 0.
        if (fragment.currentAngle == 0) {
            fragment.currentAngle = 359;
        } else if (fragment.currentAngle == 359) {
            fragment.currentAngle = 0;
        }

        if (fragment.lastAngle == 0) {
            fragment.lastAngle = 359;
        } else if (fragment.lastAngle == 359) {
            fragment.lastAngle = 0;
        }

        // Restarts the animation supplied at construction, which need not be the one passed to
        // this callback.
        this.animation.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


}
