/*
 * Draws a marker shape, a rectangle whose lower part narrows to a point at the bottom centre,
 * filled with one colour and with a line of text centred over it. onMeasure stores the drawing
 * size, setText stores the text and requests a redraw, and onDraw rebuilds the path from the
 * stored size on every draw.
 */
package net.garrinix.cuthome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import net.garrinix.cuthome.R;

public class MarkView extends View {
    public Paint fillPaint;

    public Path markPath;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public int fillColor;
    public String text;
    public TextPaint textPaint;

    public MarkView(Context context) {
        super(context);
        initPaints();
    }

    public MarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        this.fillColor = getResources().getColor(R.color.bg);
        this.markPath = new Path();
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        // The size is raw pixels, not scaled by screen density.
        textPaint.setTextSize(24.0f);
        textPaint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.viewWidth;
        int height = this.viewHeight;
        // The paint is reset and reconfigured on each draw, so settings made on fillPaint
        // elsewhere do not reach the fill.
        this.fillPaint.reset();
        this.fillPaint.setAntiAlias(true);
        this.markPath.reset();
        // The sides stop at 80% of the height and the point reaches the bottom; with height 100
        // the sides end at y 80 and the tip sits at (width / 2, 100).
        int actualMaxHeight = (int) (this.viewHeight * 0.8);
        this.markPath.moveTo(0, 0);
        this.markPath.lineTo(width, 0);
        this.markPath.lineTo(width, actualMaxHeight);
        this.markPath.lineTo(width / 2, height);
        this.markPath.lineTo(0, actualMaxHeight);
        this.markPath.lineTo(0, 0);
        this.markPath.close();
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.fillPaint.setColor(this.fillColor);
        canvas.drawPath(this.markPath, this.fillPaint);

        canvas.save();
        int textX = (int) (this.viewWidth / 2 - textPaint.measureText(this.text) / 2);
        // Text is centred on both axes: x starts half the measured width left of the centre, and
        // the baseline is shifted by half of ascent plus descent so the glyphs straddle the
        // middle.
        int textY = (int) (this.viewHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2);
        canvas.drawText(this.text, textX, textY, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        this.viewWidth = width - getPaddingLeft() - getPaddingRight();
        this.viewHeight = height - getPaddingTop() - getPaddingBottom();
    }

    /**
     * onDraw measures and draws this text, so it is expected to be set before the view is first
     * drawn.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }
}
