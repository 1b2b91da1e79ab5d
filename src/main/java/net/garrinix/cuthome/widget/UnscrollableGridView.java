/*
 * A GridView that measures to the full height of all its rows and takes no touch events.
 */
package net.garrinix.cuthome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class UnscrollableGridView extends GridView {

	public UnscrollableGridView(Context context) {
		super(context);
	}
	public UnscrollableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public UnscrollableGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	//按全部内容测量高度，不再滚动
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A spec holds its size in the low 30 bits, so this is the largest size that fits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Nothing is dispatched, so neither the grid nor its items receive touches.
		return false;
	}
}
