/*
 * Passes each value of an animator to SquareProgress.setCurProgress. The animator must produce
 * Integer values, for example one built with ValueAnimator.ofInt, or the cast fails.
 */
package app.video.ui;

import android.animation.ValueAnimator;

import net.garrinix.cuthome.widget.SquareProgress;

public class SquareProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SquareProgress progress;
    public SquareProgressUpdateListener(SquareProgress progress){
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Integer value = (Integer) animation.getAnimatedValue();
        progress.setCurProgress(value);
    }
}
