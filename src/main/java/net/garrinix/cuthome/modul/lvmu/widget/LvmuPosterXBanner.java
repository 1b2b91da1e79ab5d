/*
 * Extends the banner so one finger can drag it up and down within its parent and two fingers can
 * pinch-scale it. Both are decided in dispatchTouchEvent before the banner sees the event.
 * touchMode tracks the gesture: 1 for one finger, 2 once a second finger lands, and 0 after a
 * finger lifts. Autoplay stops on touch down and restarts on touch up.
 */
package net.garrinix.cuthome.modul.lvmu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.stx.xhb.androidx.XBanner;

import app.util.AppUtils;

import app.util2.LogUtil2;

public class LvmuPosterXBanner extends XBanner {
    public float lastSpacing;//记录上一次触摸事件两指之间的距离
    /**
     * Scale applied to both axes. It is reloaded from getScaleX on each touch down, so pinches
     * build on earlier ones.
     */
    public float scale = 1.0f;
    public int touchMode;
    public int lastRawX;
    public int lastRawY = 0;

    /**
     * Set once a move is accepted as a vertical drag. From then on, moves keep dragging even if
     * they turn horizontal.
     */
    public boolean dragged = false;

    public int marginX = AppUtils.dpToPx(30.0F);
    /**
     * Negative, so the banner may be dragged up to 100dp above the parent's top edge.
     */
    public int topBound = AppUtils.dpToPx(-100.0F);

    public LvmuPosterXBanner(Context context) {
        super(context);
    }

    public LvmuPosterXBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LvmuPosterXBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchMode = 1;
                lastRawX = (int) ev.getRawX();
                lastRawY = (int) ev.getRawY();
                scale = getScaleX();
                this.stopAutoPlay();
                dragged = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchMode = 2;
                lastSpacing = spacing(ev);//记录两指之间的距离
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture. Later moves in touchMode 0 do nothing here
                // and go straight to the banner.
                touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                int curX = (int) ev.getRawX();
                int curY= (int) ev.getRawY();
                int offsetX = curX - lastRawX;
                int offsetY = curY - lastRawY;
                if (touchMode == 1) {
                    //单指按住移动自身
                    //原目标自身位置
                    int left = getLeft();
                    int top = getTop() + offsetY;
                    int right = getRight();
                    int bottom = getHeight() + top;
                    //设置不能出界
                    View parent = (View) this.getParent();
                    if (top < topBound) {
                        top = topBound;
                        bottom = topBound + getHeight();
                    } else if (bottom > parent.getHeight()) {
                        bottom = parent.getHeight();
                        top = bottom - getHeight();
                    }
                    if (dragged || Math.abs(offsetY) > Math.abs(offsetX)) {//一旦开始移动，不允许停住
                        layoutView(this, left, top, right, bottom);
                        dragged = true;
                    }
                    lastRawX = (int) ev.getRawX();
                    lastRawY = (int) ev.getRawY();
                    // Once dragging, the event is consumed so the banner does not also page.
                    // Before that, mostly horizontal moves reach super and swipe the pages.
                    if (dragged) {
                        return true;
                    }
                }else if (touchMode == 2) {
                    //双指缩放
                    float curSpacing = spacing(ev);
                    // Each move multiplies by the ratio to the previous spacing. For example, a
                    // spacing of 200 followed by 300 turns a scale of 1.0 into 1.5.
                    float tempScale = curSpacing / lastSpacing;
                    scale *= tempScale;
                    LogUtil2.log("scale: "+scale+", curSpacing: "+curSpacing+", tempScale: "+tempScale);
                    this.setScaleX(scale);
                    this.setScaleY(scale);
                    lastSpacing = curSpacing;
                    // Pinch moves are always consumed.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                touchMode = 0;
                // Autoplay resumes when the last finger lifts.
                this.startAutoPlay();
                dragged = false;
                break;
        }


        return super.dispatchTouchEvent(ev);
    }

    /**
     * Distance in pixels between pointer indices 0 and 1, so at least two pointers must be down.
     */
    public final float spacing(MotionEvent ev) {
        float x = ev.getX(0) - ev.getX(1);
        float y = ev.getY(0) - ev.getY(1);
        return (float) Math.sqrt(y * y + x * x);
    }

    public final void layoutView(View v, int left, int top, int right, int bottom) {
        //设置位置
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(right - left, bottom - top);
        View parent = (View) v.getParent();
        // The margins place the view at the given box in its parent. With a parent width of 1080,
        // left 0 and right 1080 give a right margin of 0.
        layoutParams.setMargins(left, top, parent.getWidth() - right, parent.getHeight() - bottom);
        v.setLayoutParams(layoutParams);
    }
}
