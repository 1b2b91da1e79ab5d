/*
 * Draws a Picture stretched to fill the drawable's bounds, with an optional layer-wide alpha.
 * setBounds derives per-axis scale factors from the bounds size over the picture size, and draw
 * applies them after clipping and translating to the bounds. The bounds must therefore be set
 * after the picture exists, or the scales stay at their previous values. beginLayer and the single
 * restore in draw form a matched save/restore pair.
 */
package app.graphics;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;

import androidx.annotation.Nullable;

import net.garrinix.cuthome.helper.sharp.Sharp;

public class ScaledPictureDrawable extends PictureDrawable{
    public static final String TAG = ScaledPictureDrawable.class.getSimpleName();
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float zoom = 1.0F;
    public int alpha = 0xFF;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ScaledPictureDrawable(@Nullable Picture picture) {
        super(picture);
    }

    public final void beginLayer(Canvas canvas) {
        // Below full opacity, an offscreen layer is composited with the alpha. At 0xFF a plain
        // save is used, which avoids the extra layer. Either branch pushes exactly one save, which
        // the restore in draw pops.
        if(alpha != 0xFF) {
            canvas.saveLayerAlpha(0, 0, (float) canvas.getWidth(),
                    (float) canvas.getHeight(), this.alpha);
        } else {
            canvas.save();
        }
    }

    public void draw(Canvas canvas) {
        System.currentTimeMillis();
        Picture picture = getPicture();

        if(picture!=null) {
            Rect rect = getBounds();

            if (canvas != null) {
                this.beginLayer(canvas);
                // The clip is applied before translate, so it is in the canvas's own coordinates
                // and matches getBounds.
                canvas.clipRect(rect);
                canvas.translate((float) rect.left, (float) rect.top);
                // Scaling about the origin after the translate keeps the picture's top-left at
                // rect.left/top. For example, scaleX 2 maps picture x = 10 to rect.left + 20.
                canvas.scale(scaleX, scaleY, 0.0F, 0.0F);
                canvas.drawPicture(picture);
                canvas.restore();
            }
        }
        RectF rf = Sharp.tempRect;
    }

    public int getAlpha() {
        return this.alpha;
    }

    public void setAlpha(int alpha) {
        // invalidateSelf asks the callback to redraw, so the new alpha takes effect on the next
        // draw.
        this.alpha = alpha;
        this.invalidateSelf();
    }

    public void setBounds(int left, int top, int right, int bottom) {
        Picture picture = getPicture();
        if (picture != null) {
            // Worked example: a picture 100×50 with bounds (0,0,200,200) gives scaleX 2.0 and
            // scaleY 4.0, so the aspect ratio is not kept. Drawable.setBounds(Rect) delegates
            // here, so both overloads update the scales.
            scaleX = (float)(right-left) / (float)picture.getWidth();
            scaleY = (float)(bottom - top) / (float)picture.getHeight();
        }
        super.setBounds(left, top, right, bottom);
    }
}
