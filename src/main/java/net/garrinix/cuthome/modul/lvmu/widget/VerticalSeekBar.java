/*
 * Shows a standard SeekBar turned upright, with the minimum at the bottom and the maximum at the
 * top. Measure and size calls swap width and height before reaching SeekBar, and onDraw rotates
 * the canvas so the horizontal bar is drawn along the height. Touches are handled here instead of
 * by SeekBar: updateProgress maps the finger's Y to progress, and TrackingListener hears when
 * tracking starts and stops. Inside a scrolling container, tracking waits until the finger has
 * moved past the touch slop.
 */
package net.garrinix.cuthome.modul.lvmu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class VerticalSeekBar extends SeekBar {

	/**
	 * When true, a touch down only records downY. Tracking starts once the finger moves past
	 * touchSlop, or on release.
	 */
	public boolean inScrollingContainer = false;

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        // The one-argument constructor leaves the touch slop at 0.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /*
     * 计算“触发”事件的“阈值”，这个值决定了需要滑多远才会触发事件
     */
    public int touchSlop = 0;
    public void setInScrollingContainer(boolean flag) {
        inScrollingContainer = flag;
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public VerticalSeekBar(Context context) {
		super(context);
	}

	@Override
	public synchronized void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
		// Measuring with swapped specs and then swapping the result makes the view as tall as
		// SeekBar would be wide.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public synchronized void onDraw(Canvas c) {
        // Rotating by -90 after translating by -height maps a drawing point (x, y) to screen (y,
        // height - x), so the bar's start sits at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar returns false so the event is not consumed here.
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (inScrollingContainer) {
                    downY = event.getY();
                } else {
                    setPressed(true);
                    invalidate();
                    startTracking();
                    updateProgress(event);
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }

                    // Re-runs onSizeChanged, which hands SeekBar the swapped size again.
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                }
                break;

            case MotionEvent.ACTION_MOVE:
            	if (tracking) {
            		updateProgress(event);
            	} else {
                    // Vertical distance from the down point. With a slop of 8px, a 5px move keeps
                    // waiting and a 9px move starts tracking.
                    if (Math.abs(event.getY() - downY) > touchSlop) {
                        setPressed(true);
                        invalidate();
                        startTracking();
                        updateProgress(event);
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
            	}
            	onSizeChanged(getWidth(), getHeight(), 0, 0);
            	break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                	updateProgress(event);
                	tracking = false;
                	if (triggerListener != null) {
                		triggerListener.onStopTracking(this);
                	}
                	setPressed(false);
                } else {
                    // A release without a drag still counts as a tap: tracking starts, progress
                    // jumps to the release point and onStopTracking fires.
                    startTracking();
                    updateProgress(event);
                    tracking = false;
                    if (triggerListener != null) {
                        triggerListener.onStopTracking(this);
                    }
                }
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                invalidate();
                break;
        }
        // Every event is consumed while enabled, so SeekBar's own touch handling never runs.
        return true;
    }

    /*
     * 为事件注册监听器
     */
    public TrackingListener triggerListener;
    public void setOnSeekBarTriggerListener(
            TrackingListener l) {
        triggerListener = l;
    }

    /**
     * 监听器接口
     *
     */
    public interface TrackingListener {
        /**
         * Called on ACTION_UP after the final progress update.
         */
        public void onStopTracking(VerticalSeekBar SeekBar);

        /**
         * Called from startTracking, when a drag or a tap begins.
         */
        public void onStartTracking(VerticalSeekBar SeekBar);
    }
    
    /*
     * 是否滑动标识
     */
    public boolean tracking;
    public void startTracking() {
        tracking = true;
        if (triggerListener != null) {
            triggerListener.onStartTracking(this);
        }
    }

    /*
     * 滑动后更新进度
     */
    public float downY;
    public final void updateProgress(MotionEvent event) {
        final int height = getHeight();
        final int available = height - getPaddingTop() - getPaddingBottom();
        final int y = (int) event.getY();
        float scale;
        if (y > height - getPaddingBottom()) {
            scale = 0f;
        } else if (y < getPaddingTop()) {
            scale = 1f;
        } else {
            // Y grows downward, so it is flipped. Height 540 with 20px top and bottom padding
            // gives an available 500, and y 120 gives (500 - 120 + 20) / 500 = 0.8, or progress 80
            // of a max of 100. Touches in the bottom padding give 0, and touches in the top
            // padding give max.
            scale = (float)(available - y + getPaddingTop()) / available;
        }
        final int max = getMax();
        final float progress = scale * max+ 0;
        // The cast truncates, so max is reached only at or above the top padding edge.
        setProgress((int) progress);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Every progress change, including ones made from code, re-runs onSizeChanged with the
        // swapped size.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
