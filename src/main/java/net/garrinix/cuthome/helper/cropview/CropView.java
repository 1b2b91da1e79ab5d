/*
 * Interactive crop frame over an image: it stacks an image child and a frame child, keeps a crop
 * rectangle (cropRect) inside the displayed image bounds (imageRect), and draws grid lines, a
 * border, corner handles and optional margin bands over them. Layout reads the image bounds from
 * the image child and, on the first pass that finds them, fits cropRect to the aspect ratio. Touch
 * gestures then move the frame or drag one corner, keeping the aspect ratio, a minimum size and
 * the image bounds. After each change updateFrameLayout pushes the rectangle to both children, and
 * a StickerManager, when set, is rescaled by the change in width. A short tap can open a popup
 * that deletes the graphics sticker, and mergeBitmap draws a frame bitmap onto a copy of the main
 * bitmap.
 */
package net.garrinix.cuthome.helper.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.garrinix.cuthome.R;

import app.util.AppUtils;

import h.a.a.download.crop.BitmapLoadTask;
import lib.core.base.download.crop.anim.FrameAnimator;
import lib.core.base.download.crop.anim.ValueFrameAnimator;
import app.download.crop.callback.LoadCallback;
import app.sticker.StickerManager;

import net.garrinix.cuthome.helper.sticker.GraphicsSticker;
import net.garrinix.cuthome.helper.sticker.NumberSticker;
import net.garrinix.cuthome.helper.sticker.TextSticker;

/**
 * Children are added in init in fixed order, image first and frame second, so the frame is drawn
 * above the image, and dispatchDraw paints the overlay after both.
 */
public class CropView extends FrameLayout {

  /**
   * gridColumns and gridRows count interior grid lines, not cells: the frame is split into
   * gridColumns + 1 by gridRows + 1 cells, as dispatchDraw, updateSticker and the margin math all
   * add one.
   */
  public int gridColumns;
  public int gridRows;
  /**
   * Size of the padded content area, set in onMeasure and used in onLayout to size the image
   * child.
   */
  public int contentWidth = 0;
  public int contentHeight = 0;
  /**
   * Replaced in init by 1 dp, and gridLineWidth follows it; activeBorderWidth stays in raw pixels
   * and is used only while highlighted.
   */
  public float borderWidth = 2f;
  public float gridLineWidth = 2f;
  public float activeBorderWidth = 6f;

  /**
   * Wall-clock times in milliseconds of the last ACTION_DOWN and ACTION_UP; their difference
   * decides whether a release counts as a tap.
   */
  public long downTime;
  public long upTime;

  /**
   * All three constructors end in init, which sizes the paints and radii and creates and adds the
   * two children.
   */
  public CropView(Context context) {
    super(context);
    init(context);
  }

  public CropView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public CropView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * Shows the image; onLayout reads its image bounds, and updateFrameLayout writes the crop
   * rectangle into its cropRect field in its own coordinates, with the padding removed.
   */
  public CropImage imageView;

  /**
   * Child laid out exactly over cropRect; stickers are added to and removed from it, and it
   * anchors the popup.
   */
  public CropFrame frameView;

  /**
   * Width:height ratio the frame keeps while resizing; (0, 0) means free aspect, in which case
   * fitToAspect returns the whole image and corner drags use both deltas independently.
   */
  public PointF aspectRatio = new PointF(1, 1);

  /**
   * Displayed image bounds in this view's coordinates (the image child's bounds offset by the
   * padding); every move and resize is clamped to it.
   */
  public RectF imageRect = new RectF();

  /**
   * Current frame in this view's coordinates; setAspectRatio and onLayout assign a new object from
   * fitToAspect, so a reference kept elsewhere goes stale.
   */
  public RectF cropRect = new RectF();

  /**
   * Set after the first layout that found image bounds; until then no overlay is drawn, touches
   * are ignored and setAspectRatio only stores the ratio.
   */
  public boolean laidOut = false;

  public int overlayColor = 0x44FF0089;

  public int gridColor = 0xFFFFFFFF;

  public int activeColor = 0xFFFF0000;

  /**
   * Set by a tap that opens the delete popup, switching the border to activeColor and
   * activeBorderWidth; cleared by any move, by a DOWN outside the frame or by the delete action.
   */
  public boolean highlighted = false;

  /**
   * strokePaint is shared by grid, border and handles, so each draw step sets its colour, width
   * and style right before use.
   */
  public Paint strokePaint, overlayPaint;

  public boolean animating = false;

  /**
   * Created lazily by getAnimator with the interpolator current at that time.
   */
  public FrameAnimator animator = null;

  /**
   * Radii in pixels from init: handles are drawn at handleRadius and grabbed within handleRadius +
   * touchRadius of a corner.
   */
  public int handleRadius, touchRadius;

  /**
   * Rebuilt from the grid counts on every draw; holds four floats (x0, y0, x1, y1) per line.
   */
  public float[] gridLines = null;

  /**
   * Height of the overlay bands drawn above and below the frame; the frame is kept this far inside
   * the image top and bottom. Zero unless gridAspectType is 1.
   */
  public float splitterMargin = 0;

  // 1 keeps a margin above and below the frame of half the height difference
  // between a 16:9 and a 4:3 grid cell
  public int gridAspectType = 0;


  /**
   * Optional; sticker updates and the tap popup are skipped while it is null.
   */
  public StickerManager stickerModel;

  public void setStickerModel(final StickerManager stickerModel) {
    this.stickerModel = stickerModel;
  }

  /**
   * scale is the ratio of frame widths after and before the last move event, handed to the sticker
   * manager as the text scale, e.g. 200 px growing to 220 px gives 1.1. initialScale is the
   * divisor in getSplitterBitmapMargin.
   */
  public float scale = 1f;
  public float initialScale = 1f;
  /**
   * Position of the previous touch event; ACTION_MOVE measures its delta from here and then
   * overwrites it, so drags apply step by step.
   */
  public float downX;
  public float downY;
  // position of the last ACTION_DOWN, used for tap detection
  public float tapDownX;
  public float tapDownY;

  /**
   * Sets the number sticker to the frame child's size and gives it one cell per grid cell, e.g. 2
   * column lines and 1 row line make a 3 by 2 grid of 6, then scales text by the new crop width
   * over beforeCropRect's width. onLayout passes imageRect as the before rect, so the first scale
   * is crop width over image width.
   */
  public void updateSticker(final RectF beforeCropRect) {
    if (stickerModel == null) { return; }
    final ViewGroup parent = frameView;
    final int column = gridColumns;
    final int row = gridRows;
    NumberSticker numberSticker = stickerModel.numberSticker;
    if (numberSticker != null) {
      numberSticker.width = parent.getWidth();
      numberSticker.height = parent.getHeight();
      numberSticker.columns = column + 1;
      numberSticker.rows = row + 1;
      numberSticker.count = (column + 1) * (row + 1);
      numberSticker.layoutItems();
      numberSticker.invalidate();
    }
    float newCropFrameWidth = cropRect.width() / beforeCropRect.width();
    stickerModel.setTextScale(newCropFrameWidth);
  }

  /**
   * Smallest frame width and height in pixels (80 dp, from init) that corner drags allow.
   */
  public float minFrameSize;

  /**
   * Declared before interpolator so that field's initializer sees it already set; Java runs field
   * initializers in textual order.
   */
  public final Interpolator defaultInterpolator = new DecelerateInterpolator();

  private FrameAnimator getAnimator() {
    if (animator == null) {
      animator = new ValueFrameAnimator(interpolator);
    }
    return animator;
  }

  /**
   * Same values as cropRect.width() and height(); used by the minimum-size checks.
   */
  private float getFrameW() {
    return cropRect.right - cropRect.left;
  }

  private float getFrameH() {
    return cropRect.bottom - cropRect.top;
  }

  /**
   * Converts fixed dp sizes to pixels with the display density, e.g. at density 2 handles are 12
   * px, the grab radius 32 px and the minimum frame 160 px, then adds the image child before the
   * frame child so the frame sits on top.
   */
  public final void init(Context context) {
    float density = getDensity();
    handleRadius = (int) (6 * density);
    touchRadius = (int) (10 * density);
    minFrameSize = 80 * density;
    borderWidth = density * 1f;
    gridLineWidth = borderWidth;
    strokePaint = new Paint();
    overlayPaint = new Paint();
    overlayPaint.setAntiAlias(true);
    overlayPaint.setFilterBitmap(true);
    overlayPaint.setStyle(Paint.Style.FILL);
    overlayPaint.setColor(overlayColor);
    imageView = new CropImage(context);
    addView(imageView);
    frameView = new CropFrame(context);
    addView(frameView);
  }

  /**
   * Reads the density from the window manager's default display rather than from resources.
   */
  private float getDensity() {
    DisplayMetrics metrics = new DisplayMetrics();
    ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
        .getMetrics(metrics);
    return metrics.density;
  }

  /**
   * Paints over the children after they draw: margin bands, interior grid lines, border and four
   * corner dots, all taken from cropRect, so invalidate is needed after cropRect changes for them
   * to update.
   */
  @Override public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Nothing is drawn before the first fitting layout. The bands are as wide as the frame and
    // splitterMargin tall, so they vanish at margin 0.
    if (laidOut) {
      // Draw the overlay rects above and below the frame
      canvas.drawRect(cropRect.left, cropRect.top - splitterMargin, cropRect.right, cropRect.top,
          overlayPaint);
      canvas.drawRect(cropRect.left, cropRect.bottom, cropRect.right,
          cropRect.bottom + splitterMargin, overlayPaint);
      strokePaint.setColor(gridColor);
      strokePaint.setStrokeWidth(gridLineWidth);
      // Horizontal lines fill the first 4 * gridRows slots and vertical lines the rest. Row line i
      // sits at (i + 1) / (gridRows + 1) of the height: with 2 rows, a 300 px frame and top 0,
      // lines fall at y 100 and 200.
      gridLines = new float[4 * gridColumns + 4 * gridRows];
      for (int i = 0, j = 0; i < gridRows; i++) {
        gridLines[j++] = cropRect.left;
        gridLines[j++] = (i + 1.0f) / (gridRows + 1) * cropRect.height() + cropRect.top;
        gridLines[j++] = cropRect.right;
        gridLines[j++] = (i + 1.0f) / (gridRows + 1) * cropRect.height() + cropRect.top;
      }
      // Vertical lines start right after the horizontal ones and split the width the same way.
      for (int i = 0, j = 4 * gridRows; i < gridColumns; i++) {
        gridLines[j++] = (i + 1.0f) / (gridColumns + 1) * cropRect.width() + cropRect.left;
        gridLines[j++] = cropRect.top;
        gridLines[j++] = (i + 1.0f) / (gridColumns + 1) * cropRect.width() + cropRect.left;
        gridLines[j++] = cropRect.bottom;
      }
      canvas.drawLines(gridLines, strokePaint);
      strokePaint.setAntiAlias(true);
      strokePaint.setFilterBitmap(true);
      strokePaint.setStyle(Paint.Style.STROKE);
      // Border colour and width depend on the tap highlight.
      if (highlighted) {
        strokePaint.setColor(activeColor);
        strokePaint.setStrokeWidth(activeBorderWidth);
      } else {
        strokePaint.setColor(gridColor);
        strokePaint.setStrokeWidth(borderWidth);
      }
      canvas.drawRect(cropRect, strokePaint);
      // Handles are filled circles centred on the four corners that ACTION_DOWN hit-tests.
      strokePaint.setStyle(Paint.Style.FILL);
      strokePaint.setColor(gridColor);
      canvas.drawCircle(cropRect.left, cropRect.top, handleRadius, strokePaint);
      canvas.drawCircle(cropRect.right, cropRect.top, handleRadius, strokePaint);
      canvas.drawCircle(cropRect.left, cropRect.bottom, handleRadius, strokePaint);
      canvas.drawCircle(cropRect.right, cropRect.bottom, handleRadius, strokePaint);
    }
  }

  /**
   * Positions the frame child on cropRect rounded to whole pixels and gives the image child the
   * same rectangle shifted by the padding into its own coordinates, since onLayout placed it at
   * the padding offset. Must follow every cropRect change, or the children lag behind the overlay.
   */
  public final void updateFrameLayout() {
    frameView.layout(Math.round(cropRect.left), Math.round(cropRect.top),
        Math.round(cropRect.right), Math.round(cropRect.bottom));
    imageView.cropRect.set(cropRect.left - getPaddingLeft(), cropRect.top - getPaddingTop(),
        cropRect.right - getPaddingLeft(), cropRect.bottom - getPaddingTop());
    imageView.invalidate();
  }

  /**
   * Inclusive test against the image's horizontal edges.
   */
  public final boolean isXInImage(float x) {
    return imageRect.left <= x && imageRect.right >= x;
  }

  /**
   * The allowed vertical band is the image shrunk by splitterMargin at top and bottom, so the
   * margin bands stay on the image.
   */
  public final boolean isYInImage(float y) {
    return imageRect.top + splitterMargin <= y && imageRect.bottom - splitterMargin >= y;
  }

  /**
   * Compared with minFrameSize; corner drags push the dragged corner back out by the shortfall.
   */
  public final boolean isWidthBelowMin() {
    return getFrameW() < minFrameSize;
  }

  public final boolean isHeightBelowMin() {
    return getFrameH() < minFrameSize;
  }

  /**
   * Submits a BitmapLoadTask for the uri to the image child's executor; the callback is handed to
   * the task.
   */
  public void loadImage(Uri uri, LoadCallback callback) {
    imageView.executor.submit(new BitmapLoadTask(imageView, uri, callback));
  }

  /**
   * Returns null unless both bitmaps are present and not recycled. Otherwise copies the main
   * bitmap as mutable ARGB_8888 and stretches the frame bitmap to the main width while keeping its
   * height, placed getSplitterBitmapMargin pixels down: main 1000 x 1200, frame 800 x 900 and
   * margin 40 give the target (0, 40, 1000, 940).
   */
  public Bitmap mergeBitmap(Bitmap mainBitmap, Bitmap frameBitmap) {
    Bitmap saveBitmap = null;
    if (mainBitmap != null && !mainBitmap.isRecycled()) {
      if (frameBitmap != null && !frameBitmap.isRecycled()) {
        saveBitmap = mainBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(saveBitmap);
        int beforeWidth = Math.round(getSplitterBitmapMargin());
        Rect desRect = new Rect(0, beforeWidth, mainBitmap.getWidth(),
            frameBitmap.getHeight() + beforeWidth);
        canvas.drawBitmap(frameBitmap,
            new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight()), desRect, null);
      }
    }
    return saveBitmap;
  }

  /**
   * Returns the live object, so changes made by a caller also change clamping and fitting.
   */
  public RectF getImageRect() {
    return imageRect;
  }

  /**
   * With grid type 1 the margin is half the difference between a 16:9 and a 4:3 cell height for
   * the cell width w = width / (gridColumns + 1), which reduces to 2w/9: a 900 px frame with 2
   * column lines has w = 300 and a margin of 66.7.
   */
  public final void updateSplitterMargin() {
    if (gridAspectType == 1) {
      float fitGridCellWidth = cropRect.width() / (gridColumns + 1);
      splitterMargin = (16.0F * fitGridCellWidth / 9.0F - fitGridCellWidth * 4.0F / 3.0F) / 2.0F;
    } else {
      splitterMargin = 0;
    }
  }

  /**
   * Ignores all touches before the first layout and while animating. DOWN picks a touch mode by
   * hit-testing, each MOVE applies the delta since the previous event for that mode, and UP or
   * CANCEL resets the mode to 1.
   */
  @Override public boolean onTouchEvent(MotionEvent ev) {
    if (!laidOut) {
      return false;
    }
    float minFrameH;
    float minFrameW;
    if (animating) {
      return false;
    }
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        invalidate();
        downX = tapDownX = ev.getX();
        downY = tapDownY = ev.getY();
        downTime = System.currentTimeMillis();

        float x = ev.getX();
        float y = ev.getY();
        // A corner is grabbed when the touch lies within handleRadius + touchRadius of it,
        // compared squared to avoid a square root. Corners are tested top-left, top-right,
        // bottom-left, bottom-right, so if circles overlap the earlier corner wins, and any corner
        // grab beats a move of the whole frame.
        float touchArea = handleRadius + touchRadius;
        float touchAreaSq = touchArea * touchArea;
        if (touchAreaSq >= (x - cropRect.left) * (x - cropRect.left)
            + (y - cropRect.top) * (y - cropRect.top)) {
          touchMode = 3;
        } else if (touchAreaSq >= (x - cropRect.right) * (x - cropRect.right)
            + (y - cropRect.top) * (y - cropRect.top)) {
          touchMode = 4;
        } else if (touchAreaSq >= (x - cropRect.left) * (x - cropRect.left)
            + (y - cropRect.bottom) * (y - cropRect.bottom)) {
          touchMode = 5;
        } else if (touchAreaSq >= (x - cropRect.right) * (x - cropRect.right)
            + (y - cropRect.bottom) * (y - cropRect.bottom)) {
          touchMode = 6;
        } else if (cropRect.left <= x && cropRect.right >= x
            && cropRect.top <= y
            && cropRect.bottom >= y) {
          touchMode = 2;
        } else {
          touchMode = 1;
        }
        // Returning false for a DOWN outside the frame means this view gets no further events of
        // that gesture, leaving them to other views.
        if (touchMode == 1) {
          highlighted = false;
          return false;
        }
        return true;
      }
      case MotionEvent.ACTION_MOVE: {
        // Any drag clears the tap highlight.
        highlighted = false;
        // Width before this event's change, for the sticker scale computed after the switch.
        float prevFrameW = cropRect.width();
        float dw = ev.getX() - downX;
        float dh = ev.getY() - downY;
        switch (touchMode) {
          // Translates the frame, then pushes it back inside imageRect on each side, vertically
          // inset by splitterMargin. E.g. image top 0, margin 20 and a move leaving the top at 10
          // give yTopPadding -10, so the frame shifts down 10 to top 20. The size never changes in
          // this mode.
          case 2: {
            cropRect.left = cropRect.left + dw;
            cropRect.right = cropRect.right + dw;
            cropRect.top = cropRect.top + dh;
            cropRect.bottom = cropRect.bottom + dh;
            float xLeftPadding = cropRect.left - imageRect.left;
            if (xLeftPadding < 0) {
              cropRect.left = cropRect.left - xLeftPadding;
              cropRect.right = cropRect.right - xLeftPadding;
            }
            float xRightPadding = cropRect.right - imageRect.right;
            if (xRightPadding > 0) {
              cropRect.left = cropRect.left - xRightPadding;
              cropRect.right = cropRect.right - xRightPadding;
            }
            float yTopPadding = (cropRect.top - imageRect.top) - splitterMargin;
            if (yTopPadding < 0) {
              cropRect.top = cropRect.top - yTopPadding;
              cropRect.bottom = cropRect.bottom - yTopPadding;
            }
            float yBottomPadding = (cropRect.bottom - imageRect.bottom) + splitterMargin;
            if (yBottomPadding > 0) {
              cropRect.top = cropRect.top - yBottomPadding;
              cropRect.bottom = cropRect.bottom - yBottomPadding;
            }
            break;
          }
          // Top-left drag. With a fixed ratio the vertical delta is derived from the horizontal
          // one, dw * ay / ax, so dragging 30 px left at 1:1 also raises the top 30 px. With free
          // aspect (0, 0) dh is used as is, and every ratio correction below adds 0 because ay or
          // ax is 0.
          case 3: {
            // Sets the margin from the width before this drag; it becomes prevMargin in the
            // grid-type check at the end.
            updateSplitterMargin();
            float prevTop = cropRect.top;
            final boolean mflag = aspectRatio.x == 0 && aspectRatio.y == 0;
            float dh1 = mflag ? dh : (dw * aspectRatio.y / clampNonZero(aspectRatio.x));
            cropRect.left = cropRect.left + dw;
            cropRect.top = cropRect.top + dh1;
            // Too narrow: moves the left edge out by the shortfall and the top by the matching
            // ratio share, so the ratio holds.
            if (isWidthBelowMin()) {
              minFrameW = minFrameSize - getFrameW();
              cropRect.left = cropRect.left - minFrameW;
              cropRect.top = cropRect.top - (minFrameW * aspectRatio.y / clampNonZero(
                  aspectRatio.x));
            }
            if (isHeightBelowMin()) {
              minFrameH = minFrameSize - getFrameH();
              cropRect.top = cropRect.top - minFrameH;
              cropRect.left = cropRect.left - (minFrameH * aspectRatio.x / clampNonZero(
                  aspectRatio.y));
            }
            // Left edge past the image: pulls it back to the image edge and lowers the top by the
            // ratio share, so the frame shrinks instead of shifting.
            if (!isXInImage(cropRect.left)) {
              float xLeftPadding = imageRect.left - cropRect.left;
              cropRect.left = cropRect.left + xLeftPadding;
              cropRect.top = cropRect.top + (xLeftPadding * aspectRatio.y / clampNonZero(
                  aspectRatio.x));
            }
            // Top above the allowed band: brings it down to imageRect.top + splitterMargin and
            // moves the left edge right by the ratio share.
            if (!isYInImage(cropRect.top)) {
              float yTopPadding = imageRect.top - cropRect.top;
              yTopPadding += splitterMargin;
              cropRect.top = cropRect.top + yTopPadding;
              cropRect.left = cropRect.left + (yTopPadding * aspectRatio.x / clampNonZero(
                  aspectRatio.y));
            }
            // The margin grows with the frame width, so after growing upward while the bottom is
            // already within the old margin of the image bottom, the margin is recomputed and the
            // whole frame is lifted by its increase, keeping the lower band on the image.
            if (gridAspectType == 1) {
              float prevMargin = splitterMargin;
              if (cropRect.top < prevTop && imageRect.bottom - cropRect.bottom <= prevMargin) {
                updateSplitterMargin();
                float sizeChange = splitterMargin - prevMargin;
                cropRect.top = cropRect.top - sizeChange;
                cropRect.bottom = cropRect.bottom - sizeChange;
              }
            }
            break;
          }
          // Top-right drag: the right edge takes dw and the top moves the opposite way by the
          // ratio share, so dragging right raises the top. With free aspect dh3 is -dh, and
          // subtracting it moves the top by dh.
          case 4: {
            updateSplitterMargin();
            float prevTop = cropRect.top;
            final boolean mflag1 = aspectRatio.x == 0 && aspectRatio.y == 0;
            float dh3 = mflag1 ? -dh : (dw * aspectRatio.y / clampNonZero(aspectRatio.x));
            cropRect.right = cropRect.right + dw;
            cropRect.top = cropRect.top - dh3;
            // Same minimum-size, image-edge and margin corrections as the top-left case, mirrored
            // to the right edge.
            if (isWidthBelowMin()) {
              minFrameW = minFrameSize - getFrameW();
              cropRect.right = cropRect.right + minFrameW;
              cropRect.top = cropRect.top - (minFrameW * aspectRatio.y / clampNonZero(
                  aspectRatio.x));
            }
            if (isHeightBelowMin()) {
              minFrameH = minFrameSize - getFrameH();
              cropRect.top = cropRect.top - minFrameH;
              cropRect.right = cropRect.right + (minFrameH * aspectRatio.x / clampNonZero(
                  aspectRatio.y));
            }
            if (!isXInImage(cropRect.right)) {
              float xRightPadding = cropRect.right - imageRect.right;
              cropRect.right = cropRect.right - xRightPadding;
              cropRect.top =
                  cropRect.top + (xRightPadding * aspectRatio.y / clampNonZero(aspectRatio.x));
            }
            if (!isYInImage(cropRect.top)) {
              float yTopPadding = imageRect.top - cropRect.top;
              yTopPadding += splitterMargin;
              cropRect.top = cropRect.top + yTopPadding;
              cropRect.right =
                  cropRect.right - (yTopPadding * aspectRatio.x / clampNonZero(aspectRatio.y));
            }
            if (gridAspectType == 1) {
              float prevMargin = splitterMargin;
              if (cropRect.top < prevTop && imageRect.bottom - cropRect.bottom <= prevMargin) {
                updateSplitterMargin();
                float sizeChange1 = splitterMargin - prevMargin;
                cropRect.top = cropRect.top - sizeChange1;
                cropRect.bottom = cropRect.bottom - sizeChange1;
              }
            }
            break;
          }
          // Bottom-left drag: dragging left (negative dw) lowers the bottom by the ratio share,
          // growing the frame down and left; with free aspect the bottom moves by dh.
          case 5: {
            updateSplitterMargin();
            float prevBottom = cropRect.bottom;
            final boolean mflag2 = aspectRatio.x == 0 && aspectRatio.y == 0;
            float dh2 = mflag2 ? -dh : (dw * aspectRatio.y / clampNonZero(aspectRatio.x));
            cropRect.left = cropRect.left + dw;
            cropRect.bottom = cropRect.bottom - dh2;
            if (isWidthBelowMin()) {
              minFrameW = minFrameSize - getFrameW();
              cropRect.left = cropRect.left - minFrameW;
              cropRect.bottom = cropRect.bottom + (minFrameW * aspectRatio.y / clampNonZero(
                  aspectRatio.x));
            }
            if (isHeightBelowMin()) {
              minFrameH = minFrameSize - getFrameH();
              cropRect.bottom = cropRect.bottom + minFrameH;
              cropRect.left = cropRect.left - (minFrameH * aspectRatio.x / clampNonZero(
                  aspectRatio.y));
            }
            if (!isXInImage(cropRect.left)) {
              float xLeftPadding = imageRect.left - cropRect.left;
              cropRect.left = cropRect.left + xLeftPadding;
              cropRect.bottom = cropRect.bottom - (xLeftPadding * aspectRatio.y / clampNonZero(
                  aspectRatio.x));
            }
            // Bottom below the allowed band: raises it to imageRect.bottom - splitterMargin and
            // moves the left edge right by the ratio share.
            if (!isYInImage(cropRect.bottom)) {
              float yBottomPadding = (cropRect.bottom - imageRect.bottom) + splitterMargin;
              cropRect.bottom = cropRect.bottom - yBottomPadding;
              cropRect.left = cropRect.left + (yBottomPadding * aspectRatio.x / clampNonZero(
                  aspectRatio.y));
            }
            // Mirror of the top cases: after growing downward near the top margin, the whole frame
            // is pushed down by the margin's increase.
            if (gridAspectType == 1) {
              float prevMargin = splitterMargin;
              if (cropRect.bottom > prevBottom && cropRect.top - imageRect.top <= prevMargin) {
                updateSplitterMargin();
                float sizeChange2 = splitterMargin - prevMargin;
                cropRect.top = cropRect.top + sizeChange2;
                cropRect.bottom = cropRect.bottom + sizeChange2;
              }
            }
            break;
          }
          // Bottom-right drag: the right edge and the bottom both grow with dw, the bottom by dw *
          // ay / ax; free aspect uses dh directly.
          case 6: {
            updateSplitterMargin();
            float prevBottom = cropRect.bottom;
            final boolean flag2 = aspectRatio.x == 0 && aspectRatio.y == 0;
            float dh5 = flag2 ? dh : (dw * aspectRatio.y / clampNonZero(aspectRatio.x));
            cropRect.right = cropRect.right + dw;
            cropRect.bottom = cropRect.bottom + dh5;
            if (isWidthBelowMin()) {
              minFrameW = minFrameSize - getFrameW();
              cropRect.right = cropRect.right + minFrameW;
              cropRect.bottom = cropRect.bottom + (minFrameW * aspectRatio.y / clampNonZero(
                  aspectRatio.x));
            }
            if (isHeightBelowMin()) {
              minFrameH = minFrameSize - getFrameH();
              cropRect.bottom = cropRect.bottom + minFrameH;
              cropRect.right = cropRect.right + (minFrameH * aspectRatio.x / clampNonZero(
                  aspectRatio.y));
            }
            if (!isXInImage(cropRect.right)) {
              float xRightPadding = cropRect.right - imageRect.right;
              cropRect.right = cropRect.right - xRightPadding;
              cropRect.bottom =
                  cropRect.bottom - (xRightPadding * aspectRatio.y / clampNonZero(aspectRatio.x));
            }
            if (!isYInImage(cropRect.bottom)) {
              float yBottomPadding = (cropRect.bottom - imageRect.bottom) + splitterMargin;
              cropRect.bottom = cropRect.bottom - yBottomPadding;
              cropRect.right =
                  cropRect.right - (yBottomPadding * aspectRatio.x / clampNonZero(aspectRatio.y));
            }
            if (gridAspectType == 1) {
              float prevMargin = splitterMargin;
              if (cropRect.bottom > prevBottom && cropRect.top - imageRect.top <= prevMargin) {
                updateSplitterMargin();
                cropRect.top = cropRect.top + (splitterMargin - prevMargin);
                cropRect.bottom = cropRect.bottom + (splitterMargin - prevMargin);
              }
            }
            break;
          }
        }
        // About 1 for a plain move of the whole frame, so text stickers keep their size.
        scale = cropRect.width() / prevFrameW;
        updateFrameLayout();
        if (stickerModel != null) {
          stickerModel.setTextScale(scale);
          // Runs after updateFrameLayout so the number sticker sees the frame child at its new
          // size.
          stickerModel.updateNumberSticker(frameView);
        }
        // Becomes the base for the next MOVE delta.
        downX = ev.getX();
        downY = ev.getY();
        if (touchMode != 1) {
          // Stops an enclosing parent from intercepting the rest of the drag.
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
      }
      // Cancel ends the drag without a tap check and lets the parent intercept again.
      case MotionEvent.ACTION_CANCEL: {
        getParent().requestDisallowInterceptTouchEvent(false);
        touchMode = 1;
        invalidate();
        return true;
      }
      // Release lets the parent intercept again and checks for a tap only when a graphics sticker
      // exists.
      case MotionEvent.ACTION_UP: {
        getParent().requestDisallowInterceptTouchEvent(false);
        if (stickerModel == null) {
          touchMode = 1;
          invalidate();
          return true;
        }
        if (stickerModel.graphicsSticker == null) {
          touchMode = 1;
          invalidate();
          return true;
        }
        // The tap test uses the DOWN position, not the last move position: under 5 px in each axis
        // and between 5 and 800 ms.
        final float dw2 = ev.getX() - tapDownX;
        final float dh2 = ev.getY() - tapDownY;
        final float adw2 = Math.abs(dw2);
        final float adh2 = Math.abs(dh2);
        upTime = System.currentTimeMillis();
        final long elapsed = upTime - downTime;
        if (elapsed < 800 && elapsed > 5 && adw2 < 5f && adh2 < 5f) {
          // A short tap shows the delete popup for the graphics sticker
          highlighted = true;
          showOptionsPopup(frameView, 1);
        }
        touchMode = 1;
        invalidate();
        return true;
      }
    }
    return false;
  }

  /**
   * Shows a popup above the anchor. Option 1 offers only a delete entry that removes the graphics
   * sticker from the frame child and clears the highlight; any other option turns the two entries
   * into 1.1x and 0.9x scale actions on the selected text sticker, applied only while it is in
   * use, and they leave the popup open.
   */
  public final void showOptionsPopup(View anchor, int option) {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View menuLayout = inflater.inflate(
        net.garrinix.cuthome.R.layout.item_photo_overlay_sticker_popup, null, false);
    // Measures with unspecified sizes so the popup's natural size is known for positioning before
    // it is shown.
    menuLayout.measure(0, 0);
    final PopupWindow popup = new PopupWindow(menuLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, false);
    popup.setOutsideTouchable(true);
    popup.setTouchable(true);
    popup.setBackgroundDrawable(new ColorDrawable());

    TextView tvDelete = menuLayout.findViewById(net.garrinix.cuthome.R.id.text1);
    TextView tvIncrease = menuLayout.findViewById(R.id.text2);
    if (option == 1) {
      tvIncrease.setVisibility(View.GONE);
      tvDelete.setText(getResources().getString(net.garrinix.cuthome.R.string.textedit_delete));
      tvDelete.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          if (stickerModel != null) {
            ViewGroup parent = frameView;
            GraphicsSticker graphics = stickerModel.graphicsSticker;
            if (graphics != null) {
              parent.removeView(graphics);
              stickerModel.graphicsSticker = null;
            }
          }
          highlighted = false;
          popup.dismiss();
        }
      });
    } else {
      tvDelete.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          if (stickerModel != null) {
            if (stickerModel.selectedText != null) {
              if (stickerModel.selectedText.using) {
                //text sticker 확대
                final TextSticker t = stickerModel.selectedText;
                t.setTextStickerScaleCenter(1.1f);
              }
            }
          }
        }
      });
      tvIncrease.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          if (stickerModel != null) {
            if (stickerModel.selectedText != null) {
              if (stickerModel.selectedText.using) {
                //text sticker 축소
                final TextSticker t = stickerModel.selectedText;
                t.setTextStickerScaleCenter(0.9f);
              }
            }
          }
        }
      });
    }
    // showAsDropDown places the popup below the anchor; the x offset centres it on the anchor and
    // the y offset of minus anchor height, popup height and 2 dp puts it just above the anchor's
    // top edge.
    int width = anchor.getWidth();
    int height = anchor.getHeight();
    popup.showAsDropDown(anchor, width / 2 - menuLayout.getMeasuredWidth() / 2,
        -height - menuLayout.getMeasuredHeight() - AppUtils.dpToPx(2.0F));
  }

  /**
   * Lowers heightAspect one step at a time until newWidth + heightAspect fits totalWidth and
   * returns it: (3, 5, 6) gives 3. If newWidth alone exceeds totalWidth the result is negative,
   * e.g. (8, 2, 6) gives -2, and the recursion depth equals the excess.
   */
  public final int shrinkSpan(final int newWidth, final int heightAspect, final int totalWidth) {
    if (newWidth + heightAspect > totalWidth) {
      return shrinkSpan(newWidth, heightAspect - 1, totalWidth);
    } else {
      return heightAspect;
    }
  }

  /**
   * Same computation as shrinkSpan.
   */
  public final int shrinkSpanAlt(final int newWidth, final int heightAspect, final int totalWidth) {
    if (newWidth + heightAspect > totalWidth) {
      return shrinkSpanAlt(newWidth, heightAspect - 1, totalWidth);
    } else {
      return heightAspect;
    }
  }

  /**
   * Lowers widthAspect instead until widthAspect + heightAspect fits totalWidth and returns the
   * reduced width: (5, 3, 6) gives 3.
   */
  public final int shrinkSpanLoop(final int widthAspect, final int heightAspect, final int totalWidth) {
    int newWidth = widthAspect;
    if (newWidth + heightAspect > totalWidth) {
      newWidth--;
      newWidth = shrinkSpanLoop(newWidth, heightAspect, totalWidth);
    }
    return newWidth;
  }

  /**
   * Same computation as shrinkSpanLoop.
   */
  public final int shrinkSpanLoopAlt(final int widthAspect, final int heightAspect, final int totalWidth) {
    int newWidth = widthAspect;
    if (newWidth + heightAspect > totalWidth) {
      newWidth--;
      newWidth = shrinkSpanLoopAlt(newWidth, heightAspect, totalWidth);
    }
    return newWidth;
  }

  /**
   * Neither grid setter invalidates or refits, so new counts show on the next draw and affect the
   * margin at the next refit or corner drag.
   */
  public void setCropGridRowCount(int rowCount) {
    this.gridRows = rowCount;
    this.gridLines = null;
  }

  public void setCropGridColumnCount(int columnCount) {
    this.gridColumns = columnCount;
    this.gridLines = null;
  }

  /**
   * Only stored; the margin changes at the next fitToAspect or corner drag.
   */
  public void setGridAspectType(int gridAspectType) {
    this.gridAspectType = gridAspectType;
  }

  /**
   * Stores the ratio and, once laid out, refits the frame to the whole image with it, dropping any
   * earlier move or resize, then relays out the children and scales stickers by the new width over
   * the old one.
   */
  public void setAspectRatio(float ax, float ay) {
    this.aspectRatio = new PointF(ax, ay);
    if (!laidOut || imageRect == null) {
      return;
    }
    // Cancels a running animation through the underlying animator before cropRect is replaced.
    if (animating) {
      ((ValueFrameAnimator) getAnimator()).animator.cancel();
    }
    final RectF beforeCropRect = new RectF(cropRect);
    fitToAspect(imageRect);
    cropRect = fitToAspect(imageRect);
    invalidate();
    updateFrameLayout();
    updateSticker(beforeCropRect);
  }

  /**
   * Used as a divisor in the ratio math: any value <= 0 becomes 1, so with free aspect (0, 0) a
   * share comes out as 0 instead of dividing by zero.
   */
  public final float clampNonZero(float value) {
    if (value <= 0) {
      return 1;
    } else {
      return value;
    }
  }

  /**
   * Returns the largest rectangle of the requested ratio centred in frame: a 1000 x 500 frame at
   * 1:1 narrows to 500 x 500 centred horizontally, and at 3:1 shortens to 1000 x 333.3 centred
   * vertically. Also sets splitterMargin, and with grid type 1 may shrink the result so it and
   * both bands fit imageRect's height.
   */
  public final RectF fitToAspect(RectF frame) {
    float ax = aspectRatio.x;
    float ay = aspectRatio.y;
    if (ax == 0 && ay == 0) {
      splitterMargin = 0;
      return new RectF(frame);
    }
    float fW = frame.width(); // frame width
    float fH = frame.height(); // frame height
    float wA = fW / fH; // aspect ratio of the frame
    float fA = ax / ay; // requested crop aspect ratio
    float cW = frame.left;
    float cO = frame.top;
    float cX = frame.right;
    float cY = frame.bottom;
    // A ratio at least as wide as the frame keeps the full width and trims the height; a narrower
    // one keeps the full height and trims the width.
    if (fA >= wA) {
      float c = (cO + cY) * 0.5F;
      float wCenter = (fW / fA) * 0.5F;
      cO = c - wCenter;
      cY = c + wCenter;
    } else if (fA < wA) {
      float c = (cW + cX) * 0.5F;
      float wCenter = (fH * fA) * 0.5F;
      cW = c - wCenter;
      cX = c + wCenter;
    }
    // Rebuilds the same rectangle from its centre and half sizes.
    float newW = cX - cW;
    float newH = cY - cO;
    float newContentL = (newW / 2) + cW;
    float newContentT = (newH / 2) + cO;
    final float this_ = (newW * 1F / 2);
    final float that = (newH * 1F / 2);
    float newCW = newContentL - this_;
    float newCO = newContentT - that;
    float newCX = newContentL + this_;
    float newCY = newContentT + that;

    RectF newF = new RectF(newCW, newCO, newCX, newCY);
    // For cell width w the 16:9 and 4:3 cell heights differ by 4w/9; half of that is the band
    // above and below the frame.
    if (gridAspectType == 1) {
      float fitGridCellWidth = newF.width() / (gridColumns + 1);
      float fitGridCellHeight16x9 = fitGridCellWidth * 16.0F / 9.0F;
      float fitGridCellHeight4x3 = fitGridCellWidth * 4.0F / 3.0F;
      float fitGridCellDiff = fitGridCellHeight16x9 - fitGridCellHeight4x3;
      float fitGridMargin = fitGridCellDiff / 2;

      float fitHeight16x9 = newF.height() + fitGridCellDiff;
      float bitmapHeight = imageRect.height();
      // E.g. a 900 x 900 image, ratio 1:1 and 2 column lines: w = 300, difference 133.3, needed
      // height 1033.3 > 900. Revised w = (900 - 133.3) / 3 = 255.6, difference 113.6, margin 56.8,
      // so the frame becomes 786.4 square, centred horizontally with its top 56.8 px below the
      // image top.
      if (fitHeight16x9 > bitmapHeight) {
        // shrink the frame so that it and both margins fit into the image height
        float aspectRatioWH = aspectRatio.x / aspectRatio.y;
        float fitGridCellWidthRevised =
            (bitmapHeight - fitGridCellDiff) * aspectRatioWH / (gridColumns + 1);
        float fitGridCellDiffRevised = 16.0F * fitGridCellWidthRevised / 9.0F
            - fitGridCellWidthRevised * 4.0F / 3.0F;
        fitGridMargin = fitGridCellDiffRevised / 2;

        float fitH = bitmapHeight - fitGridCellDiffRevised;
        float fitW = aspectRatioWH * fitH;
        cW = (imageRect.width() - fitW) / 2 + imageRect.left;
        cO = fitGridMargin + imageRect.top;
        cX = fitW + cW;
        cY = fitH + fitGridMargin + imageRect.top;
        newF = new RectF(cW, cO, cX, cY);
      }
      splitterMargin = fitGridMargin;
    } else {
      splitterMargin = 0;
    }
    return newF;
  }

  public int animationDuration = 100;

  public Interpolator interpolator = defaultInterpolator;

  /**
   * Places the image child over the padded content area, then copies its image bounds into
   * imageRect offset by the padding. The first time bounds are found the frame is fitted and
   * laidOut is set; later passes only reposition the children on the existing cropRect, and
   * nothing changes while the image child reports no bounds.
   */
  @Override public void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
    imageView.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + contentWidth,
        getPaddingTop() + contentHeight);
    RectF oldcropRect = imageView.getImageRect();
    if (oldcropRect != null) {
      imageRect.set(oldcropRect);
      imageRect.offset(getPaddingLeft(), getPaddingTop());
      if (laidOut) {
        updateFrameLayout();
      } else {
        cropRect = fitToAspect(imageRect);
        updateFrameLayout();
        updateSticker(imageRect);
        laidOut = true;
      }
    }
  }

  public interface BitmapCallback { void onBitmapLoaded(Bitmap image); }

  public interface CropCallback { void onCropped(java.util.List results, Bitmap bitmap); }

  /**
   * splitterMargin divided by initialScale; mergeBitmap uses it as the vertical offset of the
   * frame bitmap, and with the default initialScale of 1 it equals the view margin.
   */
  public float getSplitterBitmapMargin() {
    return splitterMargin / initialScale;
  }

  /**
   * Takes the spec sizes as given whatever the mode, records the padded content size for onLayout,
   * and measures each child with this view's own specs.
   */
  @Override public void onMeasure(int widthSpec, int heightSpec) {
    int totalWidth = MeasureSpec.getSize(widthSpec);
    int totalHeight = MeasureSpec.getSize(heightSpec);
    setMeasuredDimension(totalWidth, totalHeight);
    contentWidth = (totalWidth - getPaddingLeft() - getPaddingRight());
    contentHeight =
        (totalHeight - getPaddingTop() - getPaddingBottom());
    final int count = getChildCount();
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        final View child = getChildAt(i);
        measureChild(child, widthSpec, heightSpec);
      }
    }
  }

  // 1: none, 2: whole frame, 3: top-left, 4: top-right, 5: bottom-left, 6: bottom-right handle
  public int touchMode = 1;

  public CropFrame getCropFrame() {
    return frameView;
  }
}
