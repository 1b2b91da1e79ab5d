package net.garrinix.cuthome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Page indicator of the guide: a row of dots (dotsLayout) with a cursor (cursorView) sliding over
 * them. GuideActivity builds the views from the sizes and backgrounds here; the page listener
 * moves the cursor by offset, one dot slot being itemWidth wide.
 */
public class SlidingIndicator extends LinearLayout {

    public Context context;
    /** Cursor size; each dot is half as wide, with half the height as margin on each side. */
    public int indicatorWidth;
    public int indicatorHeight;
    /** Width of one dot slot, so the cursor moves this far per page. */
    public int itemWidth;
    public int cursorResId = android.R.color.white;
    public int dotResId = android.R.color.darker_gray;
    /** Number of pages, so of dots. */
    public int number;
    /** Left margin of the cursor while swiping. */
    public float offset;
    public FrameLayout rootLayout;
    public LinearLayout dotsLayout;
    public ImageView cursorView;

    public SlidingIndicator(Context context) {
        this(context, null);
    }

    public SlidingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        indicatorWidth = Math.round(16 * density);
        indicatorHeight = Math.round(4 * density);
        // A dot (width / 2) plus a margin of height / 2 on each side.
        itemWidth = indicatorWidth / 2 + (indicatorHeight / 2) * 2;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
