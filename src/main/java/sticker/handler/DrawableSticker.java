/*
 * A sticker backed by a Drawable. Its size is the drawable's intrinsic size, and draw paints it
 * through the sticker's matrix, so moves, scales, rotations and flips applied to the matrix appear
 * on screen.
 */
package sticker.handler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A custom drawable based sticker.
 */
public class DrawableSticker extends Sticker {

    public Drawable drawable;
    public Rect bounds2;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // The bounds are fixed here from the intrinsic size; a drawable without one reports -1,
        // which gives an empty rect.
        bounds2 = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // save and restore keep the concatenated matrix from affecting later drawing on the shared
        // canvas.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds2);
        drawable.draw(canvas);
        canvas.restore();
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void release() {
        // Drops the reference; after this the sticker must not be drawn or measured.
        if (drawable != null) {
            drawable = null;
        }
    }
}
