/*
 * Clips a RelativeLayout's children, and optionally its own drawing, to a rounded rectangle the
 * size of the view. bounds is filled in onSizeChanged, and clipPath is rebuilt from it and radius
 * on every draw. API 28 and later clip the canvas directly. Older versions draw into an offscreen
 * layer, then paint the rounded path with a DST_IN paint, which keeps only the pixels inside the
 * path.
 */
package net.garrinix.cuthome.modul.lvmu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundRelativeLayout extends RelativeLayout {
    /**
     * Corner radius in pixels, used as both the x and the y radius.
     */
    public float radius = 30;
    /**
     * Only draw reads this. dispatchDraw clips the children either way, so false leaves just the
     * layout's own background and foreground unclipped.
     */
    public boolean clipEnabled = true;
    public Path clipPath = new Path();
    public Paint paint;
    /**
     * Set to the view's full size in onSizeChanged.
     */
    public RectF bounds = new RectF();

    public RoundRelativeLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public final Path buildClipPath() {
        // One Path is reused and reset each time, so earlier shapes do not pile up.
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.save();
            canvas.clipPath(buildClipPath());
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            // The layer holds the drawn content, so the DST_IN draw afterward masks only this
            // layout's pixels and not what lies beneath.
            canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            canvas.drawPath(buildClipPath(), paint);
            canvas.restore();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (clipEnabled) {
                canvas.save();
                canvas.clipPath(buildClipPath());
                super.draw(canvas);
                canvas.restore();
            } else {
                super.draw(canvas);
            }
        } else {
            if (clipEnabled) {
                canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
                super.draw(canvas);
                canvas.drawPath(buildClipPath(), paint);
                canvas.restore();
            } else {
                super.draw(canvas);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // postInvalidate may be called from any thread.
        postInvalidate();
    }
}
