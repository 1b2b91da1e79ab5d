/*
 * Keeps the list from taking over a touch gesture once a second finger goes down, so multi-finger
 * gestures reach the child views instead. dispatchTouchEvent sees every event first and tracks the
 * flag for the whole gesture. onInterceptTouchEvent then refuses to intercept while the flag is
 * set.
 */
package net.garrinix.cuthome.helper.easyphotos.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PreviewRecyclerView extends RecyclerView {
    public PreviewRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PreviewRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set when an extra pointer goes down, and cleared by the final ACTION_UP or ACTION_CANCEL.
     */
    public boolean isMultiTouch = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isMultiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                isMultiTouch = true;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The flag is also updated here. Returning false leaves the event with the child under the
     * finger, while single-finger gestures fall back to the normal RecyclerView interception that
     * starts scrolling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                isMultiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                isMultiTouch = true;
                break;
        }
        if (isMultiTouch) {
            return false;
        } else {
            return super.onInterceptTouchEvent(e);
        }
    }

}
