/*
 * Shrinks the image to scaleFactor of its size while it is pressed and restores full size on
 * release, with no animation. setPressed reads the state back from isPressed after the superclass
 * has stored it, so the scale always matches the stored pressed state.
 */
package net.garrinix.cuthome.helper.easyphotos.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下态图片效果
 *
 */
public class PressedImageView extends AppCompatImageView {
    public float scaleFactor = 0.97f;

    public PressedImageView(Context context) {
        super(context);
    }

    public PressedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PressedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (isPressed()) {
            setScaleX(scaleFactor);
            setScaleY(scaleFactor);
        } else {
            setScaleX(1.0f);
            setScaleY(1.0f);
        }
    }

    /**
     * The new factor is applied only at the next setPressed call, not to a view that is already
     * pressed.
     */
    public void setScaleSize(float scaleSize) {
        scaleFactor = scaleSize;
    }
}
