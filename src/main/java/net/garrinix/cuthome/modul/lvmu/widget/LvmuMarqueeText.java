/*
 * Scrolls one line of text leftward inside a horizontal scroll view, and lets the user drag the
 * whole view up and down within its parent. An endlessly repeating ValueAnimator serves only as a
 * frame tick. Each update moves scrollOffset left by speed pixels and invalidates, and onDraw then
 * applies that offset as the inner TextView's X position. setText and setTextSize measure the text
 * width, which decides when the text wraps back to the right edge and how long each animator cycle
 * lasts. setText must run before getText or setTextSize, because both read text.
 */
package net.garrinix.cuthome.modul.lvmu.widget;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.camera.ui.CardManager;

import net.garrinix.cuthome.R;

public class LvmuMarqueeText extends HorizontalScrollView {

    /**
     * Holds the last text passed to setText and stays null until then.
     */
    public CharSequence text;
    public TextView textView;
    /**
     * Current X of the TextView in pixels. It starts at 0, drops each frame and jumps to the
     * view's width once the text has fully left the left edge.
     */
    public int scrollOffset;
    public int textColor = 0xff000000;
    /**
     * Pixels moved per animator update, so the on-screen pace follows the frame rate, not the
     * animator's duration.
     */
    public int speed = 1;
    /**
     * Text size in sp; TextView.setTextSize(float) takes sp.
     */
    public int textSize = 14;


    public LvmuMarqueeText(Context context) {
        this(context, null);
    }

    public LvmuMarqueeText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LvmuMarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollOffset = 0;
        setFillViewport(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        textColor = typedArray.getColor(R.styleable.MarqueeView_textColor, textColor);
        if (typedArray.hasValue(R.styleable.MarqueeView_textSize)) {
            // getDimension gives pixels, and dividing by scaledDensity and rounding turns them
            // back into sp. For example, 42px at a scaledDensity of 3.0 gives 42 / 3 + 0.5 = 14.5,
            // which truncates to 14.
            this.textSize = (int) typedArray.getDimension(R.styleable.MarqueeView_textSize, textSize);
            this.textSize = (int) (this.textSize / context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
        }
        if (typedArray.hasValue(R.styleable.MarqueeView_marqueeSpeed)) {
            // The fallback of 2 is never used because hasValue was checked first; without the
            // attribute, speed stays 1.
            speed = typedArray.getInteger(R.styleable.MarqueeView_marqueeSpeed, 2);
        }
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        addView(relativeLayout);
        textView = new TextView(getContext());
        textView.setPadding(0, 0, 0, 0);
        textView.setSingleLine();
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        FrameLayout.LayoutParams textViewParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(textViewParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.addView(textView);

        // updateListener is already set because field initializers run before the constructor
        // body, while textWidth has no initializer and is still 0 here. The listener never reads
        // the animated value.
        animator = ValueAnimator.ofFloat(0, textWidth);
        animator.addUpdateListener(updateListener);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    public final void resetOffset() {
        scrollOffset = 0;
        // Requests a redraw so onDraw applies the reset X.
        invalidate();
    }


    public AnimatorUpdateListener updateListener = new AnimatorUpdateListener() {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            scrollOffset -= speed;
            // With textWidth 300 and measuredWidth 1080, the offset runs 0, -1, … until -301,
            // since -301 + 300 < 0. It then jumps to 1080 so the text re-enters from the right.
            if (scrollOffset + textWidth < 0) {
                scrollOffset = measuredWidth;
            }
            invalidate();
        }
    };
    public ValueAnimator animator;
    /**
     * Width from the last measure pass, used as the re-entry X after the text scrolls off.
     */
    public int measuredWidth;


    public void restartAnimation() {
        // The duration in milliseconds equals the text width in pixels, and it only sets how often
        // the repeating animator restarts. The offset is reset between cancel and start so
        // scrolling resumes from the left edge.
        animator.setDuration(textWidth);
        animator.cancel();
        resetOffset();
        animator.start();
    }


    /**
     * 获取文本
     */
    public String getText() {
        // Throws NullPointerException if setText has not been called yet.
        return text.toString();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting on attach and cancelling on detach keep frame updates from running while the
        // view is detached.
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textView == null) {
            return;
        }
        // The offset only takes effect here, after an invalidate. The scroll view's own scroll
        // position is left unchanged.
        textView.setX(scrollOffset);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change restarts the scroll from the left edge.
        restartAnimation();
    }


    public void setText(CharSequence text) {
        this.text = text;
        textView.setText(text);
        textView.setTextSize(textSize);
        TextPaint textPaint = textView.getPaint();
        // Width in pixels of the whole string at the current paint size. text must be non-null.
        textWidth = (int) textPaint.measureText(this.text, 0, this.text.length());
        resetOffset();
        restartAnimation();
    }


    public void setTextColor(int color) {
        this.textColor = color;
        textView.setTextColor(textColor);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        // The unit is given explicitly as sp here. The width is measured again because the paint
        // size changed.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        TextPaint textPaint = textView.getPaint();
        textWidth = (int) textPaint.measureText(text, 0, text.length());
        resetOffset();
        restartAnimation();
    }

    public int lastX;
    public int lastY = 0;
    public int textWidth;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int curY;
        // The action is not masked, so multi-touch pointer actions match no case and are simply
        // consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // While CardManager.cardResult is false, moves are swallowed and the view stays
                // where it is.
                if (!CardManager.cardResult) {
                    return true;
                }
                curY = (int) event.getRawY();
                // Only the vertical delta is used, and left and right are kept, so the view moves
                // only up or down.
                int offsetY = curY - lastY;
                //原目标自身位置
                int left = getLeft();
                int top = getTop() + offsetY;
                int right = getRight();
                int bottom = getHeight() + top;
                //设置不能出界
                View parent = (View) getParent();
                // Keeps the view inside its parent. With a parent height of 1000 and a view height
                // of 100, a top of 950 gives a bottom of 1050, so bottom becomes 1000 and top 900.
                if (top < 0) {
                    top = 0;
                    bottom = 0 + getHeight();
                } else if (bottom > parent.getHeight()) {
                    bottom = parent.getHeight();
                    top = bottom - getHeight();
                }

                // New RelativeLayout params with margins to all four parent edges pin the view at
                // the dragged box; its layout position changes, not a translation.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(right - left, bottom - top);
                View v = (View) getParent();
                //设置到layoutParams中
                layoutParams.setMargins(left, top, v.getWidth() - right, v.getHeight() - bottom);
                setLayoutParams(layoutParams);

                // Saving the position makes each move apply only the delta since the previous
                // event.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
        }
        // Every event is consumed without calling super, so HorizontalScrollView's own touch
        // scrolling never runs.
        return true;
    }
}
