/*
 * Draws a horizontal scale control and turns taps on it into key codes sent through the listener's
 * service. The control has a "-" at the left end, a "+" at the right end, a centred label and a
 * gradient slider bar. onMeasure lays out bounds and resets the slider. onTouchEvent picks a zone
 * on ACTION_DOWN, acts on ACTION_UP and then clears the zone. onDraw paints from the shared bounds
 * and sliderRect.
 */
package net.garrinix.cuthome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.live.console.ScaleListener;

import app.util.AppUtils;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleService;

public class ConsoleScaleView extends View {
    public int cornerRadius = AppUtils.dpToPx(5.0f);
    public Paint bgPaint;
    public Paint gradientPaint;
    public TextPaint labelPaint;
    public TextPaint symbolPaint;
    public OnViewClickListener listener;
    public int viewWidth;
    public int viewHeight;
    public int centerX;
    /**
     * Initial slider width; the touch zones for "-" and "+" are also measured from a bar of this
     * width.
     */
    public int sliderWidth = AppUtils.dpToPx(72.0f);
    public int symbolMargin = AppUtils.dpToPx(16.0f);
    public RectF bounds;
    public RectF sliderRect;
    /**
     * Edges as laid out by onMeasure: the narrowest the slider may shrink to, and initialLeft / 20
     * is the step each tap moves an edge.
     */
    public float initialLeft = 0f;
    public float initialRight = 0f;
    public float leftEdge = 0f;
    public float rightEdge = 0f;
    /**
     * At most one zone flag is set per gesture, and ACTION_UP or ACTION_CANCEL clears all three.
     */
    public boolean draggingLeft = false;
    public boolean draggingRight = false;
    public boolean draggingCenter = false;

    public ConsoleScaleView(Context context) {
        super(context);
        initPaints();
    }

    public ConsoleScaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ConsoleScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        int colorTranslucent = getResources().getColor(R.color.ios_selected_bg);
        int startColor = getResources().getColor(R.color.health_begin_color);
        int endColor = getResources().getColor(R.color.health_end_color);
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(colorTranslucent);
        bgPaint.setStyle(Paint.Style.FILL);
        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        // The gradient spans (0,0) to (100,100) in pixels and mirrors beyond that, so on a wider
        // slider the colours repeat back and forth.
        LinearGradient linearGradient = new LinearGradient(0, 0, 100, 100, startColor, endColor, Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        labelPaint = new TextPaint();
        labelPaint.setAntiAlias(true);
        labelPaint.setDither(true);
        labelPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_small));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        symbolPaint = new TextPaint();
        symbolPaint.setAntiAlias(true);
        symbolPaint.setDither(true);
        symbolPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_large));
        symbolPaint.setColor(Color.WHITE);
        symbolPaint.setTextAlign(Paint.Align.CENTER);
        bounds = new RectF();
        sliderRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.bgPaint);
        canvas.drawRoundRect(this.sliderRect, this.cornerRadius, this.cornerRadius, this.gradientPaint);
        Paint.FontMetrics labelMetrics = labelPaint.getFontMetrics();
        // Half the text height below the centre line gives the glyph bottom; subtracting descent
        // moves up to the baseline, centring the text vertically.
        float baseline = bounds.centerY() + (labelMetrics.descent - labelMetrics.ascent) / 2 - labelMetrics.descent;
        canvas.drawText("人像", centerX, baseline, labelPaint);

        Paint.FontMetrics symbolMetrics = symbolPaint.getFontMetrics();
        baseline = bounds.centerY() + (symbolMetrics.descent - symbolMetrics.ascent) / 2 - symbolMetrics.descent;
        canvas.drawText("-", symbolMargin, baseline, symbolPaint);
        canvas.drawText("+", bounds.right - symbolMargin, baseline, symbolPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are taken whatever the mode, and padding is subtracted only for the drawing
        // area.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        viewWidth = width - getPaddingLeft() - getPaddingRight();
        viewHeight = height - getPaddingTop() - getPaddingBottom();
        centerX = viewWidth / 2;
        bounds.set(0, 0, viewWidth, viewHeight);
        // Each measure pass puts the slider back at its initial width, so a relayout drops any
        // widening from earlier "+" taps.
        leftEdge = initialLeft = centerX - sliderWidth / 2.0f;
        rightEdge = initialRight = centerX + sliderWidth / 2.0f;
        sliderRect.set(initialLeft, bounds.top, initialRight, bounds.bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                event.getY();
                // Zones use the initial width plus 16 px rather than the current sliderRect, and
                // the end checks run first, so the outer parts of a widened slider count as "-" or
                // "+". Example: centerX 540 and sliderWidth 216 give "-" up to x 416 and "+" from
                // 664.
                if (x <= (centerX - sliderWidth / 2 - 16)) {
                    draggingLeft = true;
                } else if (x >= (centerX + sliderWidth / 2 + 16)) {
                    draggingRight = true;
                } else if (x >= sliderRect.left && x <= sliderRect.right) {
                    draggingCenter = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.listener != null) {
                    // The listener is cast to ScaleListener to reach its service, so any listener
                    // set must be that type; "-" sends 13, "+" sends 14, the slider sends 15.
                    if (draggingLeft) {
                        ((ScaleListener) this.listener).service.sendKeyCode(13);
                        // Narrows by one step per side but never past the initial edges: with
                        // initialLeft 432 the step is 21.6, so edges at 410.4 and 669.6 return to
                        // 432 and 648.
                        leftEdge = Math.min(leftEdge + initialLeft / 20.0f, initialLeft);
                        rightEdge = Math.max(rightEdge - initialLeft / 20.0f, initialRight);
                        sliderRect.set(leftEdge, bounds.top, rightEdge, bounds.bottom);
                        invalidate();
                    } else if (draggingRight) {
                        ((ScaleListener) this.listener).service.sendKeyCode(14);
                        // Widens by one step per side, clamped to 0 and bounds.right; from 432 and
                        // 648 a "+" gives 410.4 and 669.6.
                        leftEdge = Math.max(leftEdge - initialLeft / 20.0f, 0);
                        rightEdge = Math.min(rightEdge + initialLeft / 20.0f, bounds.right);
                        sliderRect.set(leftEdge, bounds.top, rightEdge, bounds.bottom);
                        invalidate();
                    } else if (draggingCenter) {
                        ((ScaleListener) this.listener).service.sendKeyCode(15);
                    }
                }
                // Flags are cleared on every up, even without a listener, so each gesture starts
                // fresh.
                // falls through: a cancelled gesture clears the flags the same way
            case MotionEvent.ACTION_CANCEL:
                draggingLeft = false;
                draggingRight = false;
                draggingCenter = false;
                break;
        }
        // Returning true keeps the rest of each gesture coming to this view after ACTION_DOWN.
        return true;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.listener = onViewClickListener;
    }

    public interface OnViewClickListener {
    }
}
