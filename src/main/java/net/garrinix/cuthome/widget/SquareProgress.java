/*
 * Draws progress as a stroke travelling clockwise around the view's rectangular edge, starting at
 * the top-left corner. setProgress animates from the shown value to a target using a ValueAnimator
 * whose update listener is given this view. setCurProgress stores a value and repaints. onDraw
 * turns curProgress / maxProgress into a distance along the perimeter and builds a path through
 * each corner passed so far, using the viewWidth and viewHeight stored by onMeasure.
 */
package net.garrinix.cuthome.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.util.AppUtils;

import app.video.ui.SquareProgressUpdateListener;

public class SquareProgress extends View {
    public Paint progressPaint;
    public Paint backgroundPaint;
    public Paint fillPaint;

    public int viewWidth;
    public int viewHeight;

    public int progressColor = Color.WHITE;
    public int fillColor = Color.RED;

    public int strokeWidth;
    public int progressStrokeWidth;

    public float dotRadius;

    public Path progressPath;
    public float sideWidth;
    public float sideHeight;
    public float perimeter;
    /**
     * The leading end of the stroke as computed by the latest onDraw, kept public for other code
     * to read.
     */
    public float indicatorX;
    public float indicatorY;

    public ValueAnimator animator;

    public int maxProgress = 100;
    public int curProgress = 0;
    public int startProgress = 0;

    public SquareProgress(Context context) {
        super(context);
        initPaints();
    }

    public SquareProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SquareProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        progressPaint = new Paint();
        progressStrokeWidth = AppUtils.dpToPx(6f);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        strokeWidth = AppUtils.dpToPx(6f);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.TRANSPARENT);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        fillPaint = new Paint();
        dotRadius = AppUtils.dpToPx(20f);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int contentWidth = viewWidth - getPaddingRight() - getPaddingLeft();
        int contentHeight = viewHeight - getPaddingTop() - getPaddingBottom();

        // Every edge is pulled in by half the stroke width so the whole stroke lies inside the
        // padding box. The paired names (top and top1, right and right1, bottom1 and bottom2, left
        // and left1) hold equal values.
        int left = getPaddingLeft() + strokeWidth / 2;
        int top = getPaddingTop() + strokeWidth / 2;
        int right = contentWidth + getPaddingLeft() - strokeWidth / 2;
        int top1 = getPaddingTop() + strokeWidth / 2;
        int right1 = contentWidth + getPaddingLeft() - strokeWidth / 2;
        int bottom2 = contentHeight + getPaddingTop() - strokeWidth / 2;
        int left1 = getPaddingLeft() + strokeWidth / 2;
        int bottom1 = contentHeight + getPaddingTop() - strokeWidth / 2;

        sideWidth = right1 - left;
        sideHeight = bottom2 - top;

        Path path = new Path();

        path.moveTo(left, top);
        path.lineTo(right, top1);
        path.lineTo(right1, bottom2);
        path.lineTo(left1, bottom1);
        path.close();

        canvas.drawPath(path, backgroundPaint);

        // Full length of the outline; e.g. sides 100 by 50 give 300.
        perimeter = (sideWidth + sideHeight) * 2;
        progressPath = new Path();
        // Starts at the unshifted left padding edge, half a stroke to the left of the corner the
        // other points use.
        progressPath.moveTo(getPaddingLeft(), top);

        float ratio = (float) curProgress / maxProgress;
        if(ratio > 0) {
            // The branches cover the edges in order top, right, bottom, left, comparing the ratio
            // with the cumulative edge lengths over the perimeter. With sides 100 and 50 the
            // bounds are 1/3, 1/2 and 5/6.
            if(ratio < sideWidth / perimeter) {
                indicatorX = left + perimeter * curProgress / maxProgress;
                indicatorY = top;
                progressPath.lineTo(indicatorX, indicatorY);
            } else if(ratio < (sideWidth + sideHeight) / perimeter) {
                indicatorX = right;
                // The distance travelled minus the top edge gives how far down the right edge the
                // end lies.
                indicatorY = top + perimeter * curProgress / maxProgress - sideWidth;
                progressPath.lineTo(right, top );
                progressPath.lineTo(indicatorX, indicatorY);
            } else if(ratio < (sideWidth * 2 + sideHeight) / perimeter) {
                // On the bottom edge the end moves leftward. Take perimeter 300, sideHeight 50 and
                // ratio 0.5: the distance is 150, which fails the strict < 0.5 test above. Then x
                // = left + 300 - 50 - 150 = left + 100, the bottom-right corner.
                indicatorX = left + perimeter - sideHeight - perimeter * curProgress / maxProgress;
                indicatorY = bottom1;
                progressPath.lineTo(right, top);
                progressPath.lineTo(right1, bottom2);
                progressPath.lineTo(indicatorX, indicatorY);
            } else if(ratio < 1) {
                indicatorX = left;
                // On the left edge the end rises: y is top plus the distance still left to close
                // the loop.
                indicatorY = top + perimeter - perimeter * curProgress / maxProgress;
                progressPath.lineTo(right, top);
                progressPath.lineTo(right1, bottom2);
                progressPath.lineTo(left1, bottom1);
                progressPath.lineTo(indicatorX, indicatorY);
            } else if(ratio >= 1) {
                indicatorX = left;
                indicatorY = top;
                progressPath.lineTo(right, top);
                progressPath.lineTo(right1, bottom2);
                progressPath.lineTo(left1, bottom1);
                progressPath.close();
            }
        } else {
            // Zero or negative progress draws only the half-stroke piece from the padding edge to
            // the corner, and puts the indicator at the top-left corner.
            indicatorX = left;
            indicatorY = top;
            progressPath.lineTo(left, top);
        }

        canvas.drawPath(progressPath, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int wpadding = getPaddingLeft() + getPaddingRight();

        // When the width is not exact, the minimum is the suggested minimum plus padding. AT_MOST
        // keeps the larger of that and the offered size, so the view can take the whole bound,
        // while UNSPECIFIED uses the minimum alone.
        if(widthMode != MeasureSpec.EXACTLY) {
            int minWidth = getSuggestedMinimumWidth() + wpadding;
            widthSize =  widthMode == MeasureSpec.AT_MOST ? Math.max(minWidth, widthSize) : minWidth;
        }

        // The full width including padding; onDraw subtracts the padding itself.
        viewWidth = widthSize;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int hpadding = getPaddingTop() + getPaddingBottom();

        // Same rule as for the width.
        if(heightMode != MeasureSpec.EXACTLY) {
            int minHeight = getSuggestedMinimumHeight() + hpadding;
            heightSize =  heightMode == MeasureSpec.AT_MOST ? Math.max(minHeight, heightSize) : minHeight;
        }

        viewHeight = heightSize;

        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setCurProgress(int curProgress) {
        // No clamping: values above maxProgress draw the closed outline, and values at or below 0
        // take the zero-progress branch.
        this.curProgress = curProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        // Cancels any running animation so that two animators never update the view at once.
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the value currently shown, so a call made mid-animation continues from where
        // the stroke is instead of jumping.
        startProgress = curProgress;
        animator = ValueAnimator.ofInt(startProgress, progress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new SquareProgressUpdateListener(this));
        animator.start();
    }
}
