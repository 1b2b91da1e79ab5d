package lib.core.base.download.crop.anim;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * A FrameAnimator over a 0..1 ValueAnimator with the crop view's interpolator.
 */
public class ValueFrameAnimator extends FrameAnimator {

    public final ValueAnimator animator;

    public ValueFrameAnimator(Interpolator interpolator) {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(interpolator);
    }

    @Override
    public void cancel() {
        animator.cancel();
    }
}
