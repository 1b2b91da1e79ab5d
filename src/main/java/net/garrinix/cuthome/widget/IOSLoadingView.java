/*
 * Draws a spinner of twelve rounded spokes around the view's centre, shading them from a colour
 * trail that shifts one spoke per frame. onMeasure sets size and spoke dimensions; onDraw paints,
 * advances frameIndex and schedules the next frame 100 ms later, so the animation continues while
 * the view is drawn.
 */
package net.garrinix.cuthome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IOSLoadingView extends View {

    public int size, tickSize, spokeLength;
    public int frameIndex = 0;
    public Paint paint;
    public Rect barRect;
    public String[] trailColors = {"#ccffffff", "#bbeeeeee", "#aadddddd", "#99cccccc", "#99bbbbbb", "#99aaaaaa"};
    public int measuredHeight;

    public IOSLoadingView(Context context) {
        this(context, null);
    }

    public IOSLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IOSLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barRect == null) {
            // Built once on the first draw; with size 120, tickSize 10 and spokeLength 34 give
            // (55, 0, 65, 34), an upward spoke at the top edge.
            barRect = new Rect((size - tickSize) / 2, 0, (size + tickSize) / 2, spokeLength);
        }

        // With d = i - frameIndex, d from 0 to 4 uses trailColors[d], d from -11 to -8 uses
        // trailColors[12 + d], all others trailColors[5]; frameIndex 10 gives spoke 0 d = -10 and
        // trailColors[2]. Twelve 30-degree turns leave the canvas as it started.
        for (int i = 0; i < 12; i++) {
            if (i - frameIndex >= 5) {
                paint.setColor(Color.parseColor(trailColors[5]));
            } else if (i - frameIndex >= 0 && i - frameIndex < 5) {
                paint.setColor(Color.parseColor(trailColors[i - frameIndex]));
            } else if (i - frameIndex >= -7 && i - frameIndex < 0) {
                paint.setColor(Color.parseColor(trailColors[5]));
            } else if (i - frameIndex >= -11 && i - frameIndex < -7) {
                paint.setColor(Color.parseColor(trailColors[12 + i - frameIndex]));
            }
            canvas.drawRoundRect(new RectF(barRect), 4, 4, paint);
            canvas.rotate(30, size / 2, size / 2);
        }

        frameIndex += 1;
        if (frameIndex > 11) {
            frameIndex = 0;
        }
        postInvalidateDelayed(100);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST in either direction gives a fixed 100 px square; otherwise the smaller exact
        // size keeps it square.
        if (widthSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.AT_MOST) {
            this.size = 100;
        } else {
            this.size = MeasureSpec.getSize(widthMeasureSpec);
            this.measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            this.size = Math.min(this.size, measuredHeight);
        }
        tickSize = size / 12;
        spokeLength = (int) (tickSize * 3.4);
        int width = size;
        int height = size;
        setMeasuredDimension(width, height);
    }

}
