package net.garrinix.cuthome.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose end drawable (if the layout gives one) clears the text. While editable is false
 * the text is shown but cannot be typed into or cleared.
 */
public class ClearEditText extends AppCompatEditText {

    public boolean editable = true;
    public Listener clearListener;

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClearListener(Listener clearListener) {
        this.clearListener = clearListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int start = getWidth() - getPaddingRight() - getCompoundDrawables()[2].getIntrinsicWidth();
            if (event.getX() >= start) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface Listener {
    }
}
