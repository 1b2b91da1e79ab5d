/*
 * Draws a lettered grid inside a bordered frame. onMeasure sizes the two frame rectangles. onDraw
 * then works out column and row counts from the width and the offset fields, draws ticks and
 * letter labels along the top and left edges, then the dashed grid lines, and last the outer and
 * inner borders. onDraw relies on contentRect and innerRect as set by the latest onMeasure.
 */
package net.garrinix.cuthome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.AppUtils;

import net.garrinix.cuthome.R;

//游标自定义尺子
public class RulerView extends View {

    public Paint axisPaint;
    public Paint dashPaint;
    public Paint tickPaint;
    public TextPaint textPaint;
    public int viewWidth;
    public int viewHeight;

    //行列
    public String[] labels = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    //标记text与边框间距
    public int labelMargin = AppUtils.dpToPx(6f);
    //尺子自身padding
    public int padding = AppUtils.dpToPx(12f);
    //尺子粗边框
    public int majorStrokeWidth = AppUtils.dpToPx(2f);
    //尺子细边框
    public int minorStrokeWidth = AppUtils.dpToPx(1f);
    //相邻大边框之间的距离
    public int unitSpacing = AppUtils.dpToPx(40f);

    /**
     * Read only by onDraw: offsetStart shifts the origin and sets the column count, and offsetEnd
     * sets the row count. This class never assigns either one, so both stay 0 unless set from
     * outside.
     */
    public int offsetStart;
    public int offsetEnd;

    public RectF contentRect;
    public RectF innerRect;

    //内框离边框的距离
    public int insetMargin = AppUtils.dpToPx(2f);

    public RulerView(Context context) {
        super(context);
        initPaints();
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Final, so a subclass cannot override it while it runs from the constructors. It creates
     * every paint and both rectangles before the first measure or draw.
     */
    public final void initPaints() {

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setColor(Color.WHITE);
        axisPaint.setStyle(Paint.Style.STROKE);

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(Color.RED);
        DashPathEffect effect = new DashPathEffect(new float[]{6f, 4f}, 0f);
        dashPaint.setPathEffect(effect);

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(Color.RED);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.video_xsmall_text_size));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        contentRect = new RectF();
        innerRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Origin for both axes: half the width left after offsetStart, e.g. viewWidth 1000 with
        // offsetStart 0 gives 500. It serves as an x position for the horizontal lines and as a y
        // position for the vertical ones.
        int ox = (viewWidth - offsetStart) / 2;

        // The integer division happens before the float conversion, so the quotient is already
        // whole and Math.round leaves it unchanged. With padding 30, unitSpacing 100 and ox 500,
        // start is (500 - 30) / 100 = 4, giving 5 columns.
        float start = (offsetStart + ox - padding) / unitSpacing;
        float end = (offsetEnd + ox - padding) / unitSpacing;

        // One more than the number of whole units, so a line is also drawn at the origin. The
        // counters index labels, so they must stay within its 26 entries.
        int cols = Math.round(start) + 1;
        int rows = Math.round(end) + 1;

        int minTick = unitSpacing / 10;

        // drawLines reads four floats per segment (x0, y0, x1, y1), hence four slots per column.
        float[] xAxis = new float[cols * 4];
        float xAxisX = ox;
        int cx = 0;
        for (int i = 0; i < cols; i++) {
            float np = xAxisX;

            xAxis[cx++] = np;
            xAxis[cx++] = ox;
            xAxis[cx++] = np;
            xAxis[cx++] = contentRect.bottom;

            //tick
            float tx = np;
            // Ticks stop as soon as one reaches the frame's right edge, so the last column may get
            // fewer than ten.
            for (int j = 0; j < 10; j++) {
                if (tx < contentRect.right) {
                    // The tick's end y scales with ox: index 0 reaches 0.95 × ox, index 5 reaches
                    // 0.88 × ox, the rest 0.8 × ox, e.g. 475, 440 and 400 for ox 500.
                    int ly = Math.round(ox * 0.8f);
                    if (j == 0) {
                        ly = Math.round(ox * 0.95f);
                    } else if (j == 5) {
                        ly = Math.round(ox * 0.88f);
                    }
                    canvas.drawLine(tx, contentRect.top, tx, ly, tickPaint);
                    tx += minTick;
                } else {
                    break;
                }
            }

            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Centres the label vertically on the line labelMargin above the frame's top. With
            // ascent -20 and descent 5, the baseline sits 25 / 2 - 5 = 7.5 px below that line.
            float baseline = (contentRect.top - labelMargin) + (metrics.descent - metrics.ascent) / 2 - metrics.descent;
            canvas.drawText(labels[i], np, baseline, textPaint);

            xAxisX += unitSpacing;
        }

        float[] yAxis = new float[rows * 4];
        float yAxixY = ox;
        float yLabelX = contentRect.left - labelMargin;
        cx = 0;
        for (int i = 0; i < rows; i++) {
            float np = yAxixY;

            yAxis[cx++] = ox;
            yAxis[cx++] = np;
            yAxis[cx++] = contentRect.right;
            yAxis[cx++] = np;

            float nx = np;
            for (int j = 0; j < 10; j++) {
                if (nx < contentRect.bottom) {
                    int tick = Math.round(ox * 0.8f);
                    if (j == 0) {
                        tick = Math.round(ox * 0.95f);
                    } else if (j == 5) {
                        tick = Math.round(ox * 0.88f);
                    }
                    canvas.drawLine(contentRect.left, nx, tick, nx, tickPaint);
                    nx += minTick;
                } else {
                    break;
                }
            }

            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = np + (metrics.descent - metrics.ascent) / 2 - metrics.descent;

            canvas.drawText(labels[i], yLabelX, baseline, textPaint);

            yAxixY += unitSpacing;
        }

        // Grid lines are drawn after the ticks and labels and before the borders, so the borders
        // end up on top.
        canvas.drawLines(xAxis, dashPaint);
        canvas.drawLines(yAxis, dashPaint);

        // Both borders share axisPaint, so its stroke width has to be set before each draw.
        axisPaint.setStrokeWidth(majorStrokeWidth);
        canvas.drawRect(contentRect, axisPaint);

        axisPaint.setStrokeWidth(minorStrokeWidth);
        canvas.drawRect(innerRect, axisPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);

        // View padding is subtracted here, but contentRect starts at 0 and uses only the padding
        // field, so view padding shrinks the frame on the right and bottom only.
        viewWidth = width - getPaddingLeft() - getPaddingRight();
        viewHeight = height - getPaddingTop() - getPaddingBottom();
        contentRect.set(padding, padding, viewWidth - padding, viewHeight - padding);

        innerRect.set(contentRect.left + insetMargin, contentRect.top + insetMargin, contentRect.right - insetMargin, contentRect.bottom - insetMargin);
    }
}
