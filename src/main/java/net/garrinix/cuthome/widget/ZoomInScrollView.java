package net.garrinix.cuthome.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import app.video.ui.ZoomInScrollAnimatorListener;

/**
 * ScrollView whose header image grows when the content is pulled down at the top, and springs
 * back when released.
 */
public class ZoomInScrollView extends ScrollView {

    public ImageView headerView;
    public View contentView;
    /** Header height before any zoom; read when the header is first laid out. */
    public int headerHeight;
    /** How far the header is stretched now, in px. */
    public float zoom;
    public float lastY = -1;

    public ZoomInScrollView(Context context) {
        super(context);
    }

    public ZoomInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setHeaderView(ImageView headerView) {
        this.headerView = headerView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /** Sets the header to its original height plus zoom. */
    public static void setZoom(ZoomInScrollView view, float zoom) {
        if (view.headerView == null) {
            return;
        }
        if (view.headerHeight <= 0) {
            view.headerHeight = view.headerView.getHeight();
        }
        view.zoom = Math.max(0f, zoom);
        ViewGroup.LayoutParams params = view.headerView.getLayoutParams();
        params.height = (int) (view.headerHeight + view.zoom);
        view.headerView.setLayoutParams(params);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (lastY < 0) {
                        lastY = ev.getY();
                    }
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    // Pulling down at the top, or pushing back a stretched header, zooms.
                    if (getScrollY() == 0 && (dy > 0 || zoom > 0)) {
                        setZoom(this, zoom + dy / 2);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = -1;
                    if (zoom > 0) {
                        ValueAnimator animator = ValueAnimator.ofFloat(zoom, 0f);
                        animator.setDuration(200);
                        animator.addUpdateListener(new ZoomInScrollAnimatorListener(this));
                        animator.start();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
