/*
 * An abstract base for drawn stickers. Subclasses supply the drawable, the size and the drawing.
 * This class keeps the transform matrix, the flip flags and fixed scratch arrays, and it derives
 * centre and corner points in the sticker's local space. mapCenter carries the local centre
 * through the matrix into view coordinates.
 */
package sticker.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

/**
 * Base sticker that exposes a {@link Drawable}.
 */
public abstract class Sticker {

    public PendantBean pendant;

    public final RectF bounds = new RectF();
    public boolean flipHorizontal;
    public boolean flipVertical;

    /**
     * Maps local sticker coordinates to view coordinates; DrawableSticker concatenates it onto the
     * canvas when drawing.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Fixed-size buffers: 9 slots for a 3x3 matrix, 8 for four x,y corners and 2 for one point.
     */
    public final float[] matrixValues = new float[9];
    public final float[] cornerPoints = new float[8];
    public final float[] centerPoint = new float[2];
    public final float[] mappedCorners = new float[8];
    public final float[] mappedPoints = new float[8];



    public abstract void draw(@NonNull Canvas canvas);

    @NonNull
    public abstract Drawable getDrawable();

    public abstract int getWidth();

    public abstract int getHeight();

    public void release() {

    }

    /**
     * Gets the center point of the sticker.
     */
    public void getCenter(@NonNull PointF outPoint) {
        // Uses local, unmapped coordinates, so 200x100 gives (100, 50). Multiplying by 1.0f avoids
        // integer division, so a width of 101 gives 50.5 rather than 50.
        outPoint.set(getWidth() * 1.0f / 2, getHeight() * 1.0f / 2);
    }

    /**
     * Fills dst with four x,y pairs, swapping the corners when the sticker is flipped so each slot
     * keeps its on-screen position after mirroring; dst needs at least 8 slots. For example,
     * 200x100 flipped only horizontally gives (200,0), (0,0), (200,100), (0,100).
     */
    public void getCornerPoints(@NonNull float[] dst) {
        if (flipHorizontal) {
            if (flipVertical) {
                dst[0] = getWidth();
                dst[1] = getHeight();
                dst[2] = 0;
                dst[3] = getHeight();
                dst[4] = getWidth();
                dst[5] = 0;
                dst[6] = 0;
                dst[7] = 0;
            } else {
                dst[0] = getWidth();
                dst[1] = 0;
                dst[2] = 0;
                dst[3] = 0;
                dst[4] = getWidth();
                dst[5] = getHeight();
                dst[6] = 0;
                dst[7] = getHeight();
            }
        } else {
            if (flipVertical) {
                dst[0] = 0;
                dst[1] = getHeight();
                dst[2] = getWidth();
                dst[3] = getHeight();
                dst[4] = 0;
                dst[5] = 0;
                dst[6] = getWidth();
                dst[7] = 0;
            } else {
                dst[0] = 0;
                dst[1] = 0;
                dst[2] = getWidth();
                dst[3] = 0;
                dst[4] = 0;
                dst[5] = getHeight();
                dst[6] = getWidth();
                dst[7] = getHeight();
            }
        }
    }

    /**
     * dstPoints is the source and mappedPoints the destination of mapPoints, and each needs at
     * least 2 slots. dst ends up holding view coordinates: a 200x100 sticker translated by (50,
     * 20) maps its centre (100, 50) to (150, 70).
     */
    public void mapCenter(@NonNull PointF dst, @NonNull float[] mappedPoints, @NonNull float[] dstPoints) {
        getCenter(dst);
        dstPoints[0] = dst.x;
        dstPoints[1] = dst.y;
        matrix.mapPoints(mappedPoints, dstPoints);
        dst.set(mappedPoints[0], mappedPoints[1]);
    }

}
