// Replaces DLRoundMenuView (com.github.D10NGYANG:DLRoundMenuView, JitPack only, not served): a round
// menu of four quarter sectors (top, right, bottom, left, numbered 0-3 clockwise) around a centre
// button (-1), drawn as a ring with the tapped part highlighted; a tap reports its part to the
// OnMenuClickListener.
package com.dlong.rep.dlroundmenuview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dlong.rep.dlroundmenuview.Interface.OnMenuClickListener;

public class DLRoundMenuView extends View {
    private static final int MENU_COUNT = 4;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private OnMenuClickListener onMenuClickListener;
    /** The part under the finger, -2 for none. */
    private int pressed = -2;

    public DLRoundMenuView(Context context) {
        this(context, null);
    }

    public DLRoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        linePaint.setColor(0xFFCCCCCC);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.onMenuClickListener = listener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - linePaint.getStrokeWidth();
    }

    /** -1 the centre, 0-3 a sector clockwise from the top, -2 outside the menu. */
    private int partAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        float radius = radius();
        if (distance > radius) {
            return -2;
        }
        if (distance <= radius / 3f) {
            return -1;
        }
        // angle clockwise from straight up, 0..360
        double angle = (Math.toDegrees(Math.atan2(dx, -dy)) + 360 + 45) % 360;
        return (int) (angle / (360f / MENU_COUNT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = radius();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / MENU_COUNT;
        for (int i = 0; i < MENU_COUNT; i++) {
            fillPaint.setColor(pressed == i ? 0xFFDDDDDD : 0xFFF5F5F5);
            canvas.drawArc(oval, -90 - sweep / 2 + i * sweep, sweep, true, fillPaint);
            canvas.drawArc(oval, -90 - sweep / 2 + i * sweep, sweep, true, linePaint);
        }
        fillPaint.setColor(pressed == -1 ? 0xFFDDDDDD : 0xFFFFFFFF);
        canvas.drawCircle(cx, cy, radius / 3f, fillPaint);
        canvas.drawCircle(cx, cy, radius / 3f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = partAt(event.getX(), event.getY());
                invalidate();
                return pressed != -2;
            case MotionEvent.ACTION_UP:
                int part = partAt(event.getX(), event.getY());
                if (part == pressed && part != -2 && onMenuClickListener != null) {
                    onMenuClickListener.OnMenuClick(part);
                }
                pressed = -2;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressed = -2;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
