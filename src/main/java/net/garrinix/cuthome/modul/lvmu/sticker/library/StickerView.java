package net.garrinix.cuthome.modul.lvmu.sticker.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import sticker.handler.Sticker;

/**
 * 贴纸画布：静态贴纸画在 stickers 列表里（按矩阵绘制），GIF 贴片作为子 View 加入。
 * 单指拖动当前贴纸，双指缩放并旋转。
 */
public class StickerView extends FrameLayout {

    /**
     * addSticker 的位置标志，可组合；都不含时居中
     */
    public static final int CENTER = 1;
    public static final int TOP = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int BOTTOM = 16;

    public final List<Sticker> stickers = new ArrayList<>();
    public Sticker currentSticker;
    public Sticker handlingSticker;
    public OnStickerOperationListener onStickerOperationListener;
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    public final PointF midPoint = new PointF();
    public final float[] point = new float[2];
    public final float[] tmp = new float[2];
    public float downX;
    public float downY;
    public float oldDistance;
    public float oldRotation;
    /**
     * 0 无操作，1 拖动，2 缩放旋转
     */
    public int currentMode = 0;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            if (sticker != null) {
                sticker.draw(canvas);
            }
        }
    }

    /**
     * 视图还未布局时延后到布局完成后再添加
     */
    public void addSticker(Sticker sticker, int position) {
        if (isLaidOut()) {
            addStickerImmediately(sticker, position);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    addStickerImmediately(sticker, position);
                }
            });
        }
    }

    /**
     * 按视图较短边的一半缩放贴纸，放到 position 指定的位置，并设为当前贴纸
     */
    public void addStickerImmediately(Sticker sticker, int position) {
        float width = getWidth();
        float height = getHeight();
        float offsetX = width - sticker.getWidth();
        float offsetY = height - sticker.getHeight();
        float x = offsetX / 2;
        float y = offsetY / 2;
        if ((position & TOP) > 0) {
            y = offsetY / 4;
        } else if ((position & BOTTOM) > 0) {
            y = offsetY * 3 / 4;
        }
        if ((position & LEFT) > 0) {
            x = offsetX / 4;
        } else if ((position & RIGHT) > 0) {
            x = offsetX * 3 / 4;
        }
        sticker.matrix.reset();
        sticker.matrix.postTranslate(x, y);
        float scale = Math.min(width / sticker.getDrawable().getIntrinsicWidth(),
                height / sticker.getDrawable().getIntrinsicHeight()) / 2;
        sticker.matrix.postScale(scale, scale, width / 2, height / 2);
        currentSticker = sticker;
        stickers.add(sticker);
        invalidate();
    }

    public boolean remove(Sticker sticker) {
        if (sticker != null && stickers.remove(sticker)) {
            if (currentSticker == sticker) {
                currentSticker = null;
            }
            if (handlingSticker == sticker) {
                handlingSticker = null;
            }
            invalidate();
            return true;
        }
        return false;
    }

    public float calculateDistance(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    public float calculateRotation(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.toDegrees(Math.atan2(y, x));
    }

    /**
     * 从最上层开始找包含该点的贴纸
     */
    public Sticker findStickerAt(float x, float y) {
        Matrix inverse = new Matrix();
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker != null && sticker.matrix.invert(inverse)) {
                point[0] = x;
                point[1] = y;
                inverse.mapPoints(tmp, point);
                RectF bounds = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
                if (bounds.contains(tmp[0], tmp[1])) {
                    return sticker;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return findStickerAt(ev.getX(), ev.getY()) != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                handlingSticker = findStickerAt(downX, downY);
                if (handlingSticker == null) {
                    return false;
                }
                currentSticker = handlingSticker;
                currentMode = 1;
                downMatrix.set(handlingSticker.matrix);
                // 手指抬起前把当前贴纸放到最上层
                stickers.remove(handlingSticker);
                stickers.add(handlingSticker);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    oldDistance = calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(handlingSticker.matrix);
                    currentMode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    break;
                }
                if (currentMode == 1) {
                    moveMatrix.set(downMatrix);
                    moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    handlingSticker.matrix.set(moveMatrix);
                } else if (currentMode == 2 && event.getPointerCount() >= 2 && oldDistance > 0) {
                    float newDistance = calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    float newRotation = calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    moveMatrix.set(downMatrix);
                    moveMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
                    moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
                    handlingSticker.matrix.set(moveMatrix);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 剩下的一根手指从当前位置继续拖动
                if (handlingSticker != null) {
                    int up = event.getActionIndex();
                    int keep = up == 0 ? 1 : 0;
                    downX = event.getX(keep);
                    downY = event.getY(keep);
                    downMatrix.set(handlingSticker.matrix);
                    currentMode = 1;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentMode = 0;
                handlingSticker = null;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 贴纸操作回调（由 DefaultStickerListener 实现）
     */
    public interface OnStickerOperationListener {
    }
}
