/*
 * Applies each animated value both as the zoom of a ZoomInScrollView and as an upward scroll
 * offset. The animator must produce Float values.
 */
package app.video.ui;

import android.animation.ValueAnimator;

import net.garrinix.cuthome.widget.ZoomInScrollView;

public class ZoomInScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomInScrollView scrollView;
    public ZoomInScrollAnimatorListener(ZoomInScrollView scrollView){
        this.scrollView = scrollView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        ZoomInScrollView.setZoom(scrollView,value);
        // The value is truncated and negated, e.g. 12.7 scrolls to y = -12.
        scrollView.scrollTo(0,-(int)value);
    }
}
