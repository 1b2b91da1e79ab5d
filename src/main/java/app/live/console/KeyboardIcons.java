package app.live.console;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Drawing objects of LiveKeyBoardView, made once and reused on every draw: the shared paint, the
 * bounds of the 200x200 unit space the keys are drawn in, the rect it is fitted into, and one
 * rect and path per shape (outline, up, right, down and left arrow).
 */
public class KeyboardIcons {
    public static final Paint a = new Paint();
    public static final RectF b = new RectF(0f, 0f, 200f, 200f);
    public static final RectF c = new RectF();
    public static final RectF d = new RectF();
    public static final Path e = new Path();
    public static final RectF f = new RectF();
    public static final Path g = new Path();
    public static final RectF h = new RectF();
    public static final Path i = new Path();
    public static final RectF j = new RectF();
    public static final Path k = new Path();
    public static final RectF l = new RectF();
    public static final Path m = new Path();
}
