/*
 * An edit text that, while focused, asks its parent not to intercept touches, so drags inside it
 * stay with the field; it ignores touches while disabled.
 */
package net.garrinix.cuthome.modul.lvmu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MyEditText(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isFocused()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // When disabled, returns false without passing the event to super.
        return isEnabled()&&super.onTouchEvent(event);
    }
}
