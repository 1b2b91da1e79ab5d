/*
 * FrameLayout whose layout pass stretches each child to the frame's full width and height. The
 * padding and the children's own layout params are not applied to their positions.
 */
package net.garrinix.cuthome.helper.cropview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CropFrame extends FrameLayout {

    public CropFrame(Context context) {
        super(context);
        init();
    }

    public CropFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Each child gets bounds (0, 0, width, height) on every pass, so stacked children overlap
        // exactly.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, getWidth(), getHeight());
        }
    }
}
