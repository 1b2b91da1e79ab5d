package net.garrinix.cuthome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout of the edit panels that holds the listener its owner sets for slides.
 */
public class MyRelativeLayout extends RelativeLayout {

    public LayoutListener slideListener;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideListener(LayoutListener slideListener) {
        this.slideListener = slideListener;
    }

    public interface LayoutListener {
    }
}
