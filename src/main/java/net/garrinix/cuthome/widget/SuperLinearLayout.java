/*
 * A LinearLayout that, while intercept is true, claims every touch event at the interception step,
 * so events go to this layout instead of its children. Otherwise interception follows
 * LinearLayout's default.
 */
package net.garrinix.cuthome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class SuperLinearLayout extends LinearLayout {

    public boolean intercept;

    public SuperLinearLayout(Context context) {
        super(context);
    }

    public SuperLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(intercept) return true;
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Takes effect on the next event that passes through onInterceptTouchEvent.
     */
    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
