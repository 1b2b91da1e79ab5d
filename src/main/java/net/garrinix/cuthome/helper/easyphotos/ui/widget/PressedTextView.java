/*
 * Grows the text to pressedScale while pressed and returns it to normal size on release, each time
 * by starting a new AnimatorSet that moves scaleX and scaleY together. A set still running from
 * the previous change is cancelled first, so two animations never drive the scale at once.
 * pressState remembers whether the last handled change was a press, so only the first release
 * after a press animates.
 */
package net.garrinix.cuthome.helper.easyphotos.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按下态字体效果
 *
 */
public class PressedTextView extends AppCompatTextView {
    public float pressedScale = 1.1f;
    public AnimatorSet pressAnimator;

    /**
     * 1 after a press and 2 after a release animation has started. Starting at 1 lets the very
     * first release animate even if no press came before it.
     */
    public int pressState = 1;

    public PressedTextView(Context context) {
        super(context);
    }

    public PressedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PressedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (isPressed()) {
            pressState = 1;
            if (pressAnimator == null) {
                pressAnimator = new AnimatorSet();
                // A fresh set is built for each press and release. A 5 ms duration makes
                // the scale change almost immediate.
                pressAnimator.setDuration(5);

            }
            if (pressAnimator.isRunning()) {
                pressAnimator.cancel();
            }
            // Both animators start from 1, so a press always begins at normal size even if a
            // release animation was cut off midway. With the default 1.1 the text ends at 110% of
            // its size.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1, pressedScale);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1, pressedScale);
            pressAnimator = new AnimatorSet();
            pressAnimator.setDuration(5);
            pressAnimator.play(scaleXAnimator).with(scaleYAnimator);
            pressAnimator.start();
        } else {
            // Later setPressed(false) calls without a press in between find pressState 2 and do
            // nothing.
            if (pressState == 1) {
                pressState = 2;
                if (pressAnimator == null) {
                    pressAnimator = new AnimatorSet();
                    pressAnimator.setDuration(5);
                }
                if (pressAnimator.isRunning()) {
                    pressAnimator.cancel();
                }
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", pressedScale, 1);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", pressedScale, 1);
                pressAnimator = new AnimatorSet();
                pressAnimator.setDuration(5);
                pressAnimator.play(scaleXAnimator).with(scaleYAnimator);
                pressAnimator.start();
            }
        }
    }

    public void setPressedScale(float pressedScale) {
        this.pressedScale = pressedScale;
    }
}
