/*
 * A custom View that draws two handle bitmaps around a selection window centred on the screen and
 * lets the user drag either handle to trim a clip's start or end time. onLayout builds the handle
 * rectangles once; onTouchEvent moves them and converts each pixel drag into seconds, writing
 * startTime, endTime and baseTime back into the ClipEditor reached through the listener; onDraw
 * paints the handles and the border lines between them. On finger up the handles snap back to
 * their first positions while the changed times stay in the editor, which may then rebuild its
 * clips. The listener is cast to ClipEditor.ScrollBorderAdapter, so any other implementation
 * throws ClassCastException once a drag starts.
 */
package net.garrinix.cuthome.helper.clipseekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.AppUtils;
import net.garrinix.cuthome.R;
import h.a.a.download.frames.ClipEditor;
import app.util2.LogUtil2;

public class ThumbnailView extends View {
    public Paint paint;
    public float lastTouchX; //上一次触摸位置的x坐标
    public RectF leftRect;
    public RectF rightRect;
    public boolean leftDragging;
    public boolean rightDragging;
    public Bitmap leftBitmap;
    public Bitmap rightBitmap;
    public int handleWidth;
    /**
     * Left edge of the selection window, chosen so the window is centred: if the screen is 1080 px
     * and selectionWidth is 630 px, this is (1080 - 630) / 2 = 225.
     */
    public float startOffset;
    public float selectionWidth;
    public OnScrollBorderListener scrollBorderListener;

    public int viewHeight; //高
    public int totalWidth; //控件总宽度
    public boolean moved; // 是否触控拖动了mark view
    public float margin;
    /**
     * Pixels that stand for one second of clip time; a drag of distanceX pixels is divided by this
     * to get the change in seconds.
     */
    public float secondWidth;
    /**
     * Smallest pixel gap kept between the left handle's right edge and the right handle's left
     * edge when the right handle moves inward.
     */
    public float minGap;
    public float rvOffset;

    public ThumbnailView(Context context) {
        super(context);
        init();
    }

    public ThumbnailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThumbnailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        int screenWidth = AppUtils.getScreenWidth();
        int handlerWidth = AppUtils.dpToPx(2);
        this.selectionWidth = AppUtils.dpToPx(210);
        this.startOffset = (AppUtils.getScreenWidth() - this.selectionWidth) / 2;
        this.margin = AppUtils.dpToPx(35);
        this.secondWidth = this.margin * 2;
        this.minGap = 2 * this.margin;
        this.handleWidth = AppUtils.dpToPx(15);

        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth((float) AppUtils.dpToPx(5));
        // Load handle bitmaps
        this.leftBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_left_trasparent);
        this.rightBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_right_trasparent);
    }

    /**
     * 获取左侧滑块的位置
     */
    public float getLeftInterval() {
        // leftRect is created only in onLayout, so before the first layout this returns 0.
        if (leftRect != null) {
            return leftRect.left;
        }
        return 0;
    }

    /**
     * 获取左侧滑块右边缘的位置
     */
    public float getRightInterval() {
        if (leftRect != null) {
            return leftRect.right;
        }
        return 0;
    }

    /**
     * 获取状态条的总长度
     */
    public float getTotalWidth() {
        return totalWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Relies on onLayout having created leftRect and rightRect; drawing before that would
        // dereference null.
        paint.setColor(Color.parseColor("#FFFFFF"));
        // Draw left handle
        Rect rect = new Rect();
        rect.left = (int) leftRect.left;
        rect.top = (int) leftRect.top;
        rect.right = (int) leftRect.right;
        rect.bottom = (int) leftRect.bottom;
        canvas.drawBitmap(leftBitmap, null, leftRect, paint);

        // Draw right handle
        Rect rect2 = new Rect();
        rect2.left = (int) rightRect.left;
        rect2.top = (int) rightRect.top;
        rect2.right = (int) rightRect.right;
        rect2.bottom = (int) rightRect.bottom;
        canvas.drawBitmap(rightBitmap, null, rightRect, paint);

        // Draw top/bottom borders
        canvas.drawLine(leftRect.right, 0, rightRect.left, 0, paint);
        canvas.drawLine(leftRect.right, viewHeight, rightRect.left, viewHeight, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The rectangles are built only on the first layout that reports a nonzero width; if the
        // first pass gives width 0, the next layout tries again.
        if (totalWidth == 0) {
            totalWidth = getWidth();
            viewHeight = getHeight();

            // Initialize rectangles for left and right handles and borders
            this.leftRect = new RectF();
            // With startOffset 225 and handleWidth 45, the left handle spans 180 to 225 and the
            // right one spans 855 to 900 when selectionWidth is 630.
            this.leftRect.left = startOffset - handleWidth;
            this.leftRect.top = 0;
            this.leftRect.right = startOffset;
            this.leftRect.bottom = viewHeight;

            this.rightRect = new RectF();
            this.rightRect.left = startOffset + selectionWidth;
            this.rightRect.top = 0;
            this.rightRect.right = startOffset + selectionWidth + handleWidth;
            this.rightRect.bottom = viewHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                float touchX = event.getX();
                lastTouchX = touchX;
                // Check if the touch is on the left handle
                if (touchX > leftRect.left - (handleWidth / 2) && touchX < leftRect.right + (handleWidth / 2)) {
                    leftDragging = true;
                }
                if (touchX > rightRect.left - (handleWidth / 2) && touchX < rightRect.right + (handleWidth / 2)) {
                    rightDragging = true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                float touchX = event.getX();
                // Distance is incremental, because lastTouchX is updated after each accepted move.
                // When a move is intercepted, the break skips that update, so the next distance is
                // measured from the last accepted position.
                float distanceX = touchX - lastTouchX;
                if (leftDragging) {
                    // 是否可以裁剪
                    boolean intercept = false;
                    float newLeftPos = leftRect.left + distanceX;
                    float newRightPos = leftRect.right + distanceX;
                    // Pins the left handle at the view's left edge while keeping its width.
                    if (newLeftPos < 0) {
                        // Keep the left handle within the screen
                        newLeftPos = 0;
                        newRightPos = handleWidth;
                    }

                    if (null != scrollBorderListener) {
                        // 监听并拦截拖动各种条件
                        ClipEditor editor = ((ClipEditor.ScrollBorderAdapter) scrollBorderListener).clipEditor;
                        float startTime = editor.startTime;
                        // Once the start time is already at 0, a further drag to the left is
                        // pinned and ignored.
                        if (startTime <= 0 && distanceX <= 0) {
                            editor.startTime = 0;
                            intercept = true;
                        } else {
                            // For example, distanceX 35 with secondWidth 70 gives 0.5 s. A
                            // startTime of 2 becomes 2.5, and with endTime 10 the selection is 7.5
                            // s, which is accepted.
                            float sec = distanceX / editor.thumbView.secondWidth;
                            float newStartTime = Math.max(0F, startTime + sec);
                            float selTime = editor.endTime - newStartTime;
                            // 选取时长不少于3秒
                            if (!(selTime < 3.0F)) {
                                editor.startTime = newStartTime;
                                editor.baseTime = selTime;
                                // Shows the new selection length in the editor's label, formatted
                                // from a string resource.
                                editor.leftLabel.setText(String.format(
                                        editor.activity.getResources().getString(2131689574), editor.baseTime));
                                LogUtil2.debug("sec= " + sec + "，mStartTime=" + editor.startTime + "，mSeekSelTime="
                                        + editor.baseTime);
                            } else {
                                intercept = true;
                            }
                        }
                        if (intercept) {
                            break;
                        }
                    }

                    leftRect.left = newLeftPos;
                    leftRect.right = newRightPos;
                    moved = true;
                    invalidate();
                } else if (rightDragging) {
                    float newLeftPos = rightRect.left + distanceX;
                    float newRightPos = rightRect.right + distanceX;
                    // Pins the right handle at the view's right edge while keeping its width.
                    if (newRightPos > totalWidth) {
                        // Keep the right handle within the screen
                        newLeftPos = totalWidth - handleWidth;
                        newRightPos = totalWidth;
                    }
                    // This tests the new gap: an inward move that would leave the handles less than
                    // minGap apart is ignored, while outward moves are always allowed.
                    if (distanceX < 0 && newLeftPos - leftRect.right < minGap) {
                        break;
                    }
                    // 监听并拦截拖动各种条件
                    boolean intercept = false;
                    if (null != scrollBorderListener) {
                        ClipEditor editor = ((ClipEditor.ScrollBorderAdapter) scrollBorderListener).clipEditor;
                        float endTime = editor.endTime;
                        float maxDuration = editor.totalDuration;
                        // An end time already past the clip's total duration is pulled back to it,
                        // and this move is ignored.
                        if (endTime > maxDuration) {
                            editor.endTime = maxDuration;
                            intercept = true;
                        } else {
                            float sec = distanceX / editor.thumbView.secondWidth;
                            // For example, endTime 9 and distanceX 70 with secondWidth 70 give +1
                            // s, so 10. That is kept below maxDuration 12, and with startTime 2
                            // the selection becomes 8 s.
                            float newEndTime = Math.min(endTime + sec, maxDuration);
                            float selTime = newEndTime - editor.startTime;
                            // 选取时长不少于3秒，且不超过最大时长
                            if (!(selTime < 3.0F)) {
                                // Both endTime and the shown duration are capped at maxDuration.
                                float clampedSelTime = selTime > maxDuration ? maxDuration : selTime;
                                editor.endTime = newEndTime;
                                editor.baseTime = clampedSelTime;
                                editor.leftLabel.setText(String.format(
                                        editor.activity.getResources().getString(2131689574), editor.baseTime));
                                LogUtil2.debug("sec= " + sec + "，mStartTime=" + editor.startTime + "，mSeekSelTime="
                                        + editor.baseTime);
                            } else {
                                intercept = true;
                            }
                        }
                        if (intercept) {
                            break;
                        }
                    }
                    rightRect.left = newLeftPos;
                    rightRect.right = newRightPos;
                    moved = true;
                    invalidate();
                }
                if (null != scrollBorderListener) {
                    // 监听者须为 ClipEditor.ScrollBorderAdapter
                    float left = leftRect.left;
                    float right = rightRect.right;
                    ClipEditor.ScrollBorderAdapter adapter = (ClipEditor.ScrollBorderAdapter) scrollBorderListener;
                }
                // Remember this position so the next ACTION_MOVE measures only the new movement.
                lastTouchX = touchX;
                break;
            // Cancel is handled the same as up, so an interrupted gesture also resets the handles
            // and may trigger a rebuild.
            case MotionEvent.ACTION_CANCEL: //手势中断
            case MotionEvent.ACTION_UP:
                //恢复初始值
                if (leftDragging) {
                    // Only the dragged handle is moved back to its starting place; the trimmed
                    // time stays in the editor.
                    leftRect.left = startOffset - handleWidth;
                    leftRect.right = startOffset;
                }

                if (rightDragging) {
                    rightRect.left = startOffset + selectionWidth;
                    rightRect.right = startOffset + selectionWidth + handleWidth;
                }
                invalidate();
                // 裁剪，刷新
                if (null != scrollBorderListener && moved) {
                    ClipEditor editor = ((ClipEditor.ScrollBorderAdapter) scrollBorderListener).clipEditor;
                    // After a left drag the clips are rebuilt only when the start time is not 0.
                    // After a right drag they are rebuilt only when baseTime lies between 3 s and
                    // the total duration.
                    if (leftDragging) {
                        if (editor.startTime != 0) {
                            editor.rebuildClips();
                        }
                    } else {
                        float selTime = editor.baseTime;
                        if (!(selTime < 3.0F) && !(selTime > editor.totalDuration)) {
                            editor.rebuildClips();
                        }
                    }
                }

                // Clearing all gesture state here lets the next ACTION_DOWN start clean.
                lastTouchX = 0;
                leftDragging = false;
                rightDragging = false;
                moved = false;
                break;
        }
        // Returns true only while a handle is held. A DOWN outside both handles returns false, so
        // Android delivers no further events of that gesture to this view.
        return leftDragging || rightDragging;
    }

    /**
     * The argument is not used; the call only requests a redraw.
     */
    public void setContentWidth(float elapsedSeconds) {
        invalidate();
    }

    public void setOnScrollBorderListener(OnScrollBorderListener onScrollBorderListener) {
        this.scrollBorderListener = onScrollBorderListener;
    }

    /**
     * Has no methods; the object passed in is cast to ClipEditor.ScrollBorderAdapter to reach its
     * clipEditor.
     */
    public interface OnScrollBorderListener {
    }

    /**
     * 记录滚动偏移并重绘
     */
    public void setShadowRvOffset(float rvOffset) {
        // Ignored until layout has created the handle rectangles.
        if (null == leftRect) return;
        this.rvOffset = rvOffset - handleWidth;
        // The offset is reduced by one handle width and floored at 0: for example, 30 with
        // handleWidth 45 gives -15, which is stored as 0.
        if (rvOffset - handleWidth < 0) {
            this.rvOffset = 0;
        }
        LogUtil2.debug("mHorizontalScrollOffset：" + rvOffset + "，rvOffset：" + this.rvOffset);
        invalidate();
    }
}
