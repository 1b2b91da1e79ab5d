/*
 * A text sticker view that the user can drag, pinch and tap. The constructor builds the paints and
 * calls updateLayout, which measures the text into a StaticLayout and a box size. onSizeChanged,
 * on its first call with a parent, places that box and fills the ten-value points array: four
 * corners, then half the box width and height. It also keeps a copy as initialPoints. Touches go
 * through a GestureDetector whose listener picks a touch mode in onDown; onScroll then moves the
 * corners with moveBy or resizes through handleScale. The style setters change the paints, then
 * call updateLayout, then updateHandles or scaleHandles, then invalidate, so the box is measured
 * again before its corners are rebuilt. points stays null until onSizeChanged has run, so every
 * method that reads it depends on that first call.
 */
package net.garrinix.cuthome.helper.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.sticker.DateListener;
import app.touch.TouchModes;
import app.util.AppUtils;
import app.util2.LogUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.TextStickerStyle;
import net.garrinix.cuthome.helper.easyphotos.models.sticker.listener.OnStickerClickListener;

/**
 * Drawing, hit testing and export all read the shared points array, so any change to the corners
 * must be followed by updateOutline and invalidate to keep the touch area matched to the frame on
 * screen.
 */
public class TextSticker extends View {

    /**
     * When textOrientation equals this value, updateLayout narrows the layout to the width of one
     * reference character so the text breaks around each glyph, and getTextStickerStyle exports
     * one entry per character.
     */
    private static final int TEXT_MUTIL_LINE = 1;

    /**
     * onDown stores one of these three values in touchMode. ACTION_UP acts on CLOSE and EDITOR
     * only, and every gesture callback passes the stored value to TouchModes.index.
     */
    private static final int TEXT_MODE_CLOSE = 1;
    private static final int TEXT_MODE_EDITOR = 5;
    private static final int TEXT_MODE_SWITCH = 6;

    /**
     * A closed four-sided path through the corners in points. updateOutline rebuilds it, and
     * onDown turns it into a Region to test whether a touch landed inside the frame.
     */
    public Path outlinePath;

    public GestureDetector gestureDetector;

    public boolean touching = false;
    //默认是显示虚线的
    public boolean using = true;
    //为true时不消费触摸事件，让其穿透
    public boolean passThrough = false;
    /**
     * downX, downY and downTime come from onDown. onTouchEvent compares them with the up event to
     * decide whether a touch counts as a tap.
     */
    public int touchMode;
    public float downX;
    public float downY;
    public long downTime;
    public long upTime;
    public OnStickerClickListener clickListener;

    //四个顶点的x，y值组成一个闭环线段，最后两位是文本框宽高的一半
    public float[] points;

    /**
     * A copy of points taken when the sticker is first placed. getScaleValue measures the current
     * size against it, and later changes to points leave it untouched.
     */
    public float[] initialPoints;

    //分割后的文本行
    public List<String> textLines;

    //文字展示的实际宽度
    public int textWidth;
    //文本框的显示宽度和高度，不小于baseWidth和baseHeight
    public float textBoxWidth;
    public float textBoxHeight;

    //最小缩放比例
    public float minScale;

    //文本框左上角相对于父容器的位置
    public float offsetX;
    public float offsetY;

    public DateListener dateListener;

    // 蓝色实现区域颜色
    public Paint fillPaint;
    // 虚线边框颜色
    public Paint dashPaint;

    //文字画笔和描边画笔
    public TextPaint textPaint;
    public TextPaint strokePaint;

    //画图片用的画笔
    public Paint bitmapPaint;

    //删除操作的Bitmap
    public Bitmap handleBitmap;
    public int handleSize;

    /**
     * Last known positions of pointer 0 (startX0, startY0) and pointer 1 (startX1, startY1) during
     * a pinch. If all four are zero, no pinch is in progress: onScroll then records fresh values,
     * and any pointer-up resets them to zero.
     */
    public float startX0;
    public float startY0;
    public float startX1;
    public float startY1;

    //水平方向的文字间距
    public float horizontalMargin = 3f;
    //行高
    public float lineHeight = 6f;
    //文字实际展示内容用的多行画笔分割工具层
    public StaticLayout layout;
    /**
     * Built only while hasStroke is set. It uses the same text and width as layout, so the outline
     * glyphs sit exactly under the fill glyphs drawn on top.
     */
    public StaticLayout strokeLayout;

    /**
     * Text size in pixels. The constructor overwrites this default with 18 times the density, and
     * scaleText multiplies it.
     */
    public float textSize = 18f;
    /**
     * The color strings carry a leading '#' because the setters add one to their argument.
     * Color.parseColor reads them, and getTextStickerStyle exports them.
     */
    public String fontColor = "#FFFFFF";
    public String strokeColor = null;
    public String shadowColor = "#000000";
    public String fontPath = null;
    public boolean hasStroke = false;
    public boolean hasShadow = false;
    /**
     * Shadow radius and offset are multiplied by the same factor as the text in scaleText, so the
     * shadow keeps its proportion to the glyphs.
     */
    public float shadowRadius = 2f;
    public float shadowOffset = 1f;

    public String text;
    //文本框的最小宽高
    public int baseWidth = 10;
    /**
     * The box is never smaller than baseWidth by baseHeight. updateLayout also derives minScale
     * from baseWidth.
     */
    public int baseHeight = 10;
    public int paddingDp = 8;
    /**
     * The gap, in pixels, between the text box and the drawn frame on every side. scaleHandles
     * multiplies it, but updateHandles does not.
     */
    public float paddingPx;

    //屏幕的相关参数
    public float density;
    /**
     * Read from the parent in onSizeChanged and used for the first placement of the box.
     */
    public int parentWidth;
    public int parentHeight;

    //文本类型
    public int textType;
    //文本方向，1为竖排文本
    public int textOrientation;
    //是否已完成初始定位
    public boolean initialized = false;
    //换行时剩余待分割的文本
    public String pendingText = "";

    /**
     * The order of steps matters here. Density comes first because the padding, handle and text
     * sizes depend on it, and the paints are built before updateLayout, which measures with
     * textPaint. TextUtils.isEmpty is true for both null and empty text, so either one is replaced
     * by the hint string and the layout always has something to measure.
     */
    public TextSticker(Context context, String text, int textOrientation, int textType) {
        super(context);
        this.textOrientation = textOrientation;
        this.textType = textType;

        this.text = text;
        if (TextUtils.isEmpty(text)) {
            this.text = context.getString(R.string.text_hint);
        }

        density = getDensity();
        // Converts 8 dp to pixels. For example, a density of 3 gives 24 px of padding.
        paddingPx = paddingDp * density;
        // The cast applies after the multiply: density 2.75 gives (int) 82.5 = 82.
        handleSize = (int) (density * 30);
        handleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_ic_close_white_18dp);

        outlinePath = new Path();

        // 初始化连接Text的画笔
        textSize = 18f * density;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);

        // 初始化文字描边画笔
        strokePaint = new TextPaint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setFilterBitmap(true);
        strokePaint.setTextSize(textSize);
        // The stroke paint draws only the glyph outlines, 2 dp wide with round joins, and it must
        // share textPaint's text size so both layouts break the same way.
        strokePaint.setStrokeWidth(2f * density);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.WHITE);

        // A positive textType, which includes the pinned types 1 and 2 handled in onSizeChanged,
        // starts with a black shadow. hasShadow is set so scaleText keeps resizing that shadow.
        if(textType > 0) {
            textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, Color.BLACK);
            hasShadow = true;
        }

        //连接bitmap的画笔
        bitmapPaint = new Paint ();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);

        // 初始化虚线边框画笔
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        // The border is drawn as 4 px dashes with 6 px gaps, 2 px wide.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4, 6}, 0));
        dashPaint.setStrokeWidth(2);
        dashPaint.setColor(Color.WHITE);

        // 初始化蓝色实现区域画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLUE);

        // Fills textBoxWidth and textBoxHeight, which onSizeChanged later needs to center or pin
        // the box.
        updateLayout();

        // The listener is an inner class, so it reads and writes this view's fields directly.
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    //根据两点距离的变化缩放文字，并保持文本框中心不变
    public static void handleScale(TextSticker sticker, MotionEvent event) {
        // With two pointers, the scale is the ratio between the current distance of the two
        // fingers and the distance stored in the start fields. With one pointer, it compares the
        // diagonal from the top-left corner to the bottom-right corner with the distance from the
        // top-left corner to the finger. For example, a 100 px diagonal and a finger 110 px from
        // that corner give a scale of 1.1.
        float startX1, startY1, startX2, startY2, endX1, endY1, endX2, endY2;

        if (event.getPointerCount() == 2) {
            startX1 = sticker.startX1;
            startY1 = sticker.startY1;
            startX2 = sticker.startX0;
            startY2 = sticker.startY0;
            endX1 = event.getX(1);
            endY1 = event.getY(1);
            endX2 = event.getX(0);
            endY2 = event.getY(0);
        } else {
            startX1 = sticker.points[4];
            startY1 = sticker.points[5];
            startX2 = sticker.points[0];
            startY2 = sticker.points[1];
            endX1 = event.getX();
            endY1 = event.getY();
            endX2 = startX2;
            endY2 = startY2;
        }
        float oldDistance = (float) Math.sqrt((startX1 - startX2) * (startX1 - startX2) + (startY1 - startY2) * (startY1 - startY2));
        float newDistance = (float) Math.sqrt((endX1 - endX2) * (endX1 - endX2) + (endY1 - endY2) * (endY1 - endY2));
        // Both distances are Euclidean. If oldDistance is zero, float division gives an infinite
        // or NaN scale.
        float scale = newDistance / oldDistance;
        //只正对手指缩小的情况才放回去，放大的时候不需要判断
        if (!(sticker.getScaleValue() < sticker.minScale && scale < 1)) {
            sticker.horizontalMargin *= scale;
            sticker.lineHeight *= scale;
            sticker.scaleText(scale);
            // The box size is saved before updateLayout measures it again, so the corners can be
            // moved by the difference.
            float oldWidth = sticker.textBoxWidth;
            float oldHeight = sticker.textBoxHeight;
            sticker.updateLayout();
            float newWidth = sticker.textBoxWidth;
            float newHeight = sticker.textBoxHeight;
            float diffX;
            float diffY;

            // Both branches give the same numbers: diffX is half the width change, and diffY
            // becomes half the height change after the halving below. Both are positive when the
            // box shrinks. For example, a width going from 200 to 180 gives diffX 10, and a height
            // going from 60 to 54 gives diffY 3.
            if(oldWidth > newWidth) {
                diffX = (oldWidth - newWidth)/2;
                diffY = oldHeight - newHeight;
            } else {
                diffX = -(newWidth - oldWidth)/2;
                diffY = -(newHeight - oldHeight);
            }

            diffY = diffY/2;

            //按宽高的变化量调整四个顶点
            sticker.points[0] += diffX;
            sticker.points[1] += diffY;

            sticker.points[2] -= diffX;
            sticker.points[3] += diffY;

            sticker.points[4] -= diffX;
            sticker.points[5] -= diffY;

            sticker.points[6] += diffX;
            sticker.points[7] -= diffY;

            // The half sizes are refreshed for getScaleValue and updateHandles. Unlike the
            // corners, they leave out the padding.
            sticker.points[8] = newWidth / 2;
            sticker.points[9] = newHeight / 2;

            sticker.updateOutline();
            sticker.invalidate();

            // The current pointers become the new start positions, so the next scroll measures
            // only the change since this step and successive steps multiply together. One-finger
            // mode skips this because it measures against the corners themselves.
            if (event.getPointerCount() == 2) {
                sticker.setTouchPoints(endX2, endY2, endX1, endY1);
            }
        }
    }

    //密度
    private float getDensity() {
        // Reads the default display's metrics through WindowManager. density is the factor that
        // turns dp into pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        return metrics.density;
    }

    /**
     * Shifts all four corners by the same offset and rebuilds the outline without redrawing, so
     * callers invalidate afterwards, as onScroll does.
     */
    public final void moveBy(float dx, float dy) {
        points[0] += dx;
        points[1] += dy;
        points[2] += dx;
        points[3] += dy;
        points[4] += dx;
        points[5] += dy;
        points[6] += dx;
        points[7] += dy;

        points[8] = textBoxWidth /2;
        points[9] = textBoxHeight /2;

        LogUtil2.log("aaa x=" + points[0] + ", y=" + points[1]);

        updateOutline();
    }

    /**
     * Rebuilds the frame around the old center after the box size changes. points[0] + paddingPx +
     * points[8] is the old center; subtracting half the new width and the padding gives the new
     * left edge. For example, left edge 92, padding 8 and old half width 50 put the center at 150;
     * a new width of 120 gives a left edge of 82. The half sizes are overwritten last because this
     * step reads the old ones.
     */
    public final void updateHandles() {
        //根据新的文本框尺寸重新计算顶点，保持中心不变
        points[0] = points[0] + points[8] + paddingPx - textBoxWidth / 2 - paddingPx;
        points[1] = points[1] + points[9] + paddingPx - textBoxHeight / 2 - paddingPx;

        // The other corners are derived from the top-left one, so the frame always ends up as an
        // upright rectangle of box plus padding.
        points[2] = points[0] + textBoxWidth + (paddingPx * 2);
        points[3] = points[1];

        points[4] = points[2];
        points[5] = points[1] + textBoxHeight + (paddingPx * 2);

        points[6] = points[0];
        points[7] = points[5];

        points[8] = textBoxWidth / 2;
        points[9] = textBoxHeight / 2;

        updateOutline();
    }

    /**
     * Multiplies the top-left corner and the padding by the scale, which scales about the parent's
     * origin rather than the box center. For example, a corner at (100, 50) with scale 2 moves to
     * (200, 100). It reads textBoxWidth, so updateLayout must run first, as setTextStickerScale
     * does.
     */
    public final void scaleHandles(float scale) {
        points[0] *= scale;
        points[1] *= scale;

        paddingPx *= scale;

        points[2] = points[0] + textBoxWidth + (paddingPx * 2);
        points[3] = points[1];

        points[4] = points[2];
        points[5] = points[1] + textBoxHeight + (paddingPx * 2);

        points[6] = points[0];
        points[7] = points[5];

        points[8] = textBoxWidth / 2;
        points[9] = textBoxHeight / 2;

        updateOutline();
    }

    /**
     * Splits text into lines recursively. A candidate that is wider than textWidth loses its last
     * character and is tried again. Once it fits, it is added to textLines, that many leading
     * characters are cut from pendingText, and the rest is split the same way. For example, if
     * three characters fit, "abcdefg" gives "abc", "def" and "g". textLines must be non-null and
     * pendingText must hold the full text beforehand.
     */
    public final void wrapText(String text) {
        float width = textPaint.measureText(text);
        if (width > textWidth) {
            //放不下时去掉最后一个字符再试
            String curLine = "";
            // Copies every character except the last.
            for (int index = 0; index< text.length(); index++) {
                char curChar = text.charAt(index);
                if (index != (text.length() - 1)) {
                    curLine = curLine + curChar;
                }
            }
            wrapText(curLine);
        } else {
            //当前行放得下，加入行列表
            textLines.add(text);
            String remain = "";
            // Keeps only the characters of pendingText that lie past the length of the line just
            // accepted.
            for (int index = 0; index<pendingText.length(); index++) {
                //拿到每个字符
                char curChar = pendingText.charAt(index);
                if (index > (text.length() - 1)) {
                    remain = remain + curChar;
                }
            }
            pendingText = remain;
            if (!remain.isEmpty()) {
                wrapText(remain);
            }
        }
    }

    /**
     * Called after every change to the corners, so the hit test in onDown matches the frame that
     * onDraw draws.
     */
    public final void updateOutline() {
        outlinePath.reset();
        outlinePath.moveTo(points[0], points[1]);
        outlinePath.lineTo(points[2], points[3]);
        outlinePath.lineTo(points[4], points[5]);
        outlinePath.lineTo(points[6], points[7]);
        outlinePath.lineTo(points[0], points[1]);
    }

    /**
     * Horizontal text is laid out as wide as the whole string measures. Vertical text gets the
     * width of one character. The box takes the layout's size but stays at least baseWidth by
     * baseHeight.
     */
    public final void updateLayout() {
        if (textOrientation == TEXT_MUTIL_LINE) {
            //竖排时宽度只取一个字的宽度
            textWidth = (int) textPaint.measureText("点");
        } else {
            textWidth = (int) textPaint.measureText(text);
        }

        LogUtil2.log("====textSelfWidth：" + textWidth);
        if(hasStroke) {
            strokeLayout = new StaticLayout(text, strokePaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        }
        // The measured width is cut down to an int, for example 120.7 becomes 120, and the lines
        // are centered within that width.
        layout = new StaticLayout(text,textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        textBoxWidth = baseWidth;
        textBoxHeight = baseHeight;
        if (textBoxWidth < layout.getWidth()) {
            textBoxWidth = layout.getWidth() ;
        }
        if (textBoxHeight < layout.getHeight()) {
            textBoxHeight = layout.getHeight();
        }

        // This is float division because textBoxWidth is a float. For example, a base of 10 and a
        // box 200 wide give 0.05.
        minScale = (baseWidth/ textBoxWidth);
    }

    /**
     * Returns the ratio of the current half-diagonal to the one at first placement. For example,
     * half sizes of (100, 30) growing to (150, 45) give 1.5. It needs initialPoints, which
     * onSizeChanged sets.
     */
    public float getScaleValue() {
        float oldScale = initialPoints[8] * initialPoints[8] + initialPoints[9] * initialPoints[9];
        float newScale = points[8] * points[8] + points[9] * points[9];
        return (float) Math.sqrt(newScale/oldScale);
    }

    public String getText() {
        return text;
    }

    public int getTextAlpha() {
        return textPaint.getAlpha();
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    /**
     * Exports the sticker's state. If the layout has more than one line, the text is exported as a
     * line list: one character per entry for vertical text, otherwise split again by wrapText
     * against textWidth. A single line is exported as plain text.
     */
    public TextStickerStyle getTextStickerStyle() {
        TextStickerStyle stickerStyle = new TextStickerStyle();
        if (layout.getLineCount() > 1) {
            // A new list on each call keeps a repeated export from adding lines onto the last one.
            textLines = new ArrayList<>();
            if (textOrientation == TextSticker.TEXT_MUTIL_LINE) {
                for (int index = 0; index < text.length(); index++) {
                    char curChar = text.charAt(index);
                    textLines.add(curChar + "");
                }
            } else {
                pendingText = text;
                wrapText(pendingText);
            }
            stickerStyle.setTextList(textLines);
        } else {
            stickerStyle.setText(text);
        }
        stickerStyle.setTextSelfWidth(textWidth);
        stickerStyle.setLineHeight(lineHeight);
        stickerStyle.setTextOrientation(textOrientation);
        stickerStyle.setFontColor(fontColor);
        stickerStyle.setStrokeColor(strokeColor);
        // The exported stroke width is always 4, whatever width strokePaint uses.
        stickerStyle.setStrokeWidth(4f);
        stickerStyle.setFontSize(textPaint.getTextSize());
        stickerStyle.setShadow(hasShadow);
        stickerStyle.setShadowColor(shadowColor);
        stickerStyle.setShadowRadius(shadowRadius);
        stickerStyle.setShadowOffset(shadowOffset);
        // With no font path set, the default system font file in the fonts directory is exported,
        // and fontPath keeps that value afterwards.
        if(fontPath == null || fontPath.isEmpty()) {
            fontPath = AppUtils.getFilePath("fonts") + File.separator + "system.ttf";
        }
        stickerStyle.setFontPath(fontPath);
        stickerStyle.setDynamic(false);

        // The same point where onDraw places the layout's origin: the top-left corner plus the
        // padding.
        stickerStyle.setX(points[0] + paddingPx);

        Paint.FontMetrics textfm = textPaint.getFontMetrics();
        float maxy = Math.abs(textfm.top - textfm.ascent);
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        float deltaHeight = bounds.height() - maxy;
        stickerStyle.setY(points[1] + paddingPx);
        return stickerStyle;
    }

    public int getTextType() {
        return textType;
    }

    /**
     * Multiplies the text size on both paints, along with the shadow radius and offset. The shadow
     * is applied again only when hasShadow is set. The layouts are not rebuilt here, so callers
     * run updateLayout next. For example, 54 px times 1.1 gives 59.4 px.
     */
    public final void scaleText(float scale) {
        textSize *= scale;
        textPaint.setTextSize(textSize);
        strokePaint.setTextSize(textSize);
        shadowRadius *= scale;
        shadowOffset *= scale;
        if(hasShadow) {
            int shadowColorValue = Color.parseColor(shadowColor);
            textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColorValue);
        }
    }

    /**
     * Setting all four values to zero marks that no pinch is in progress, which is the test
     * onScroll uses.
     */
    public final void setTouchPoints(float x0, float y0, float x1, float y1) {
        startX0 = x0;
        startY0 = y0;
        startX1 = x1;
        startY1 = y1;
    }

    /**
     * The canvas is translated so the layouts draw from the top-left corner plus the padding. The
     * stroke layout is drawn first so the fill covers it. save and restore bring back parent
     * coordinates for the border and icon.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //平移到文本框内边距处绘制文字
        canvas.save();
        canvas.translate(points[0] + paddingPx, points[1] + paddingPx);

        if(hasStroke && strokeLayout != null) {
            strokeLayout.draw(canvas);
        }

        layout.draw(canvas);
        canvas.restore();

        if (using) {
            // 绘制虚线边框
            for (int i = 0; i < 7; i++) {
                if(i == 6) {
                    canvas.drawLine(points[6],points[7],points[0],points[1],dashPaint);
                } else {
                    canvas.drawLine(points[i],points[i+1],points[i+2],points[i+3],dashPaint);
                }
                i++;
            }

            // 绘制删除图标
            Rect rectSrc = new Rect(0,0,handleBitmap.getWidth(),handleBitmap.getHeight());
            RectF rectDesc = new RectF(points[2]-30,points[3]-30,points[2]+30,points[3]+30);
            canvas.drawBitmap(handleBitmap, rectSrc, rectDesc, bitmapPaint);
        }
    }

    /**
     * Placement happens only once, guarded by initialized. By default the box is centered in the
     * parent, with integer halving of the parent size. For example, a parent 1080 wide and a box
     * 200 wide give offsetX 440 and corners at x 432 and 648 with 8 px padding. Type 1 is pinned
     * at the top-left and type 2 at the top-right, inset by the padding, with the frame hidden.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        ViewGroup parentGroup = (ViewGroup) getParent();

        if (parentGroup != null) {
            parentWidth = parentGroup.getWidth();
            parentHeight = parentGroup.getHeight();

            //首次拿到父容器尺寸时生成起始顶点坐标，默认居中
            if(!initialized) {
                offsetX = parentWidth / 2 - textBoxWidth / 2;
                offsetY = parentHeight / 2 - textBoxHeight / 2;

                //类型1固定在左上角，类型2固定在右上角
                if(textType == 1) {
                    offsetX = paddingPx;
                    offsetY = paddingPx;
                    using = false;
                } else if(textType == 2) {
                    offsetX = parentWidth - textBoxWidth - paddingPx;
                    offsetY = paddingPx;
                    using = false;
                }

                points = new float[]{
                        offsetX - paddingPx, offsetY - paddingPx,
                        offsetX + textBoxWidth + paddingPx, offsetY - paddingPx,
                        offsetX + textBoxWidth + paddingPx, offsetY + textBoxHeight + paddingPx,
                        offsetX - paddingPx, offsetY + textBoxHeight + paddingPx,
                        textBoxWidth / 2, textBoxHeight / 2};
                // A separate copy, so later edits to points leave the reference that getScaleValue
                // uses.
                initialPoints = points.clone();

                updateOutline();
                invalidate();
                initialized = true;
            }
        }
    }

    /**
     * Every event goes to the detector first, so onDown has set touchMode before the up logic
     * reads it. A tap means under 800 ms, over 5 ms, and movement of less than 5 px on each axis;
     * for example, down at (100, 100) and up at (103, 98) after 200 ms counts. On a CLOSE tap,
     * requireNonNull throws a NullPointerException with its message if no listener was set. The
     * return value follows passThrough, which onDown sets for touches outside the frame.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 处理触摸事件
        gestureDetector.onTouchEvent(event);


        // 处理ACTION_UP事件
        if (MotionEvent.ACTION_UP == event.getAction()) {
            float deltax = event.getX() - downX;
            float deltay = event.getY() - downY;
            float delta = Math.abs(deltax);
            float deltb = Math.abs(deltay);
            upTime = System.currentTimeMillis();
            long afterValue = upTime - downTime;
            float deltValue = 5f;
            if (afterValue < 800 && afterValue > 5 && delta < deltValue && deltb < deltValue) {
                // 如果是删除图标，删除当前Sticker
                if (touchMode == TEXT_MODE_CLOSE) {
                    Objects.requireNonNull(clickListener, "OnStickerClickListener listener is null");
                    this.setVisibility(View.GONE);
                    clickListener.onDelete();
                } else if (touchMode == TEXT_MODE_EDITOR) {
                    clickListener.onEditor();
                }
            }
        }

        // Any of the listed up actions zeroes the pinch start positions, so the next two-finger
        // scroll records fresh ones.
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_POINTER_UP == event.getAction() || MotionEvent.ACTION_POINTER_1_UP == event.getAction() || MotionEvent.ACTION_POINTER_2_UP == event.getAction()) {
            setTouchPoints(0,0,0,0);
        }
        return !passThrough;
    }

    /**
     * The listener supplies the group of stickers that onScroll moves together with this one.
     */
    public void setOnDateListener(DateListener listener) {
        dateListener = listener;
    }

    public void setOnStickerClickListener(OnStickerClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Applies alpha to both paints, then measures again and rebuilds the frame around its center.
     */
    public void setTextAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
        updateLayout();
        updateHandles();
        invalidate();
    }

    /**
     * Takes a hex string without '#'; for example, "FF0000" becomes "#FF0000". Color.parseColor
     * throws IllegalArgumentException for a string it cannot parse. Only the fill paint changes.
     */
    public void setTextColor(String fontColor) {
        this.fontColor = "#" + fontColor;
        int color = Color.parseColor(this.fontColor);
        textPaint.setColor(color);
        updateLayout();
        updateHandles();
        invalidate();
    }

    /**
     * Null turns the shadow off and sets the stored color back to black. Any other value gets a
     * '#' prefix and is applied with the current radius and offset.
     */
    public void setTextShadowColor(String shadowColor) {
        if(shadowColor == null) {
            this.shadowColor = "#000000";
            hasShadow = false;
            textPaint.clearShadowLayer();
        } else {
            this.shadowColor = "#" + shadowColor;
            int color = Color.parseColor(this.shadowColor);
            hasShadow = true;
            textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, color);
        }

        updateLayout();
        updateHandles();
        invalidate();
    }

    /**
     * Scales about the parent's origin through scaleHandles, which also scales the padding.
     */
    public void setTextStickerScale(float scale) {
        scaleText(scale);
        updateLayout();
        scaleHandles(scale);
        invalidate();
    }

    //以文本框中心为基准缩放
    public void setTextStickerScaleCenter(float scale) {
        // Same steps as above, but updateHandles keeps the box center fixed and leaves the padding
        // unchanged.
        scaleText(scale);
        updateLayout();
        updateHandles();
        invalidate();
    }

    /**
     * hasStroke is set before updateLayout because updateLayout builds strokeLayout only when that
     * flag is true. Null turns the stroke off, and onDraw then skips the stroke layout.
     */
    public void setTextStrokeColor(String strokeColor) {
        if(strokeColor == null) {
            this.strokeColor = null;
            hasStroke = false;
            strokePaint.setColor(Color.WHITE);
        } else {
            this.strokeColor = "#" + strokeColor;
            int color = Color.parseColor(this.strokeColor);
            hasStroke = true;
            strokePaint.setColor(color);
        }

        updateLayout();
        updateHandles();
        invalidate();
    }

    /**
     * A path to a file that does not exist falls back to the default typeface but still stores the
     * path. An exception, such as the NullPointerException new File throws for a null path, is
     * printed, and the previous typeface and layout stay in place.
     */
    public void setTextTypeface(String fontPath) {
        try {
            File fontFile = new File(fontPath);
            Typeface typeface = Typeface.DEFAULT;
            if (fontFile.exists()) {
                typeface = Typeface.createFromFile(fontFile);
            }
            textPaint.setTypeface(typeface);
            strokePaint.setTypeface(typeface);
            this.fontPath = fontPath;
            updateLayout();
            updateHandles();
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the dashed frame and the close icon, then redraws.
     */
    public void setUsing(boolean using) {
        this.using = using;
        this.invalidate();
    }

    /**
     * DEFAULT and DEFAULT_BOLD are matched by identity to the bundled font files. Any other
     * typeface leaves fontPath unchanged, so the export keeps the earlier path.
     */
    public void setTextTypeface(Typeface typeface) {
        if (typeface == Typeface.DEFAULT) {
            fontPath = AppUtils.getFilePath("fonts") + File.separator + "system.ttf";
        } else if (typeface == Typeface.DEFAULT_BOLD) {
            fontPath = AppUtils.getFilePath("fonts") + File.separator + "system_bold.ttf";
        }
        textPaint.setTypeface(typeface);
        strokePaint.setTypeface(typeface);
        updateLayout();
        updateHandles();
        invalidate();
    }

    /**
     * Works directly on the outer view's fields. onDown sets the mode, and the other callbacks act
     * on it.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Chooses the touch mode. A touch within 30 px of the visible top-right corner means
         * CLOSE. A touch inside the frame selects the sticker, turns passThrough off and sets
         * EDITOR. A touch outside deselects it and sets passThrough, so onTouchEvent returns
         * false. It returns true so the detector keeps tracking the gesture.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            touching = true;
            downX = event.getX();
            downY = event.getY();
            downTime = System.currentTimeMillis();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The close icon, when drawn, is tested first, so a touch near the top-right corner
            // deletes rather than selects. The ±30 px box matches the icon drawn in onDraw.
            if (using && new RectF(x - 30, y - 30, x + 30, y + 30).contains(points[2], points[3])) {
                //点中删除图标
                touchMode = TEXT_MODE_CLOSE;
            } else {
                RectF rect = new RectF();
                outlinePath.computeBounds(rect, true);
                Region region = new Region();
                // The region is the path clipped to its own bounds, cut down to whole pixels. For
                // example, bounds of 10.7 to 200.9 become a clip of 10 to 200.
                region.setPath(outlinePath, new Region((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom));
                if (region.contains(x, y)) {
                    //点击则选中控制框，取消不选中透明穿透
                    if(passThrough) {
                        passThrough = false;
                    }

                    if(!using) {
                        using = true;
                        clickListener.onUsing();
                        invalidate();
                    }

                    touchMode = TEXT_MODE_EDITOR;
                } else {
                    //点在文本框外则取消选中，并让触摸穿透
                    if(using) {
                        using = false;
                        invalidate();
                    }

                    if(!passThrough) {
                        passThrough = true;
                    }
                    touchMode = TEXT_MODE_SWITCH;
                }
            }
            // Only a touch inside the frame raises the view above its siblings and notifies onTop.
            if (touchMode == TEXT_MODE_EDITOR) {
                bringToFront();
                invalidate();
                clickListener.onTop();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            TouchModes.index(touchMode);
            return super.onDoubleTap(event);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            TouchModes.index(touchMode);
            return true;
        }

        //按触摸模式的索引处理：2时单指缩放，4时单指移动、双指缩放
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent event, float distanceX, float distanceY) {
            // distanceX and distanceY are the previous position minus the current one, so they are
            // negated to get the finger's movement. Index 2 scales with one finger. Index 4
            // pinches with two fingers, recording the start positions when they are all zero, or
            // moves the sticker with one finger.
            switch (TouchModes.index(touchMode)) {
                case 2: {
                    if(event.getPointerCount() <= 1) {
                        handleScale(TextSticker.this, event);
                    }
                }
                break;
                case 4: {
                    if(event.getPointerCount() == 2) {
                        // A sum of zero means setTouchPoints(0, 0, 0, 0) ran, so this is the first
                        // step of a new pinch.
                        if ((startX0 + startY0 + startX1 + startY1) == 0) {
                            //记录一下初始化的数据
                            float _startX0 = event.getX(0);
                            float _startY0 = event.getY(0);
                            float _startX1 = event.getX(1);
                            float _startY1 = event.getY(1);
                            startX0 = _startX0;
                            startY0 = _startY0;
                            startX1 = _startX1;
                            startY1 = _startY1;
                        }
                        handleScale(TextSticker.this, event);
                    } else if(event.getPointerCount() == 1) {
                        //移动文字
                        moveBy(-distanceX, -distanceY);
                        invalidate();
                        if(dateListener != null) {
                            // Every other sticker in the group with a positive textType follows
                            // the vertical movement only, so pinned stickers keep their x
                            // position.
                            ArrayList<TextSticker> totalGroup = dateListener.getTotalGroup();
                            for(TextSticker textSticker : totalGroup) {
                                if(textSticker != TextSticker.this && textSticker.getTextType() > 0) {
                                    textSticker.moveBy(0, -distanceY);
                                    textSticker.invalidate();
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Returning true consumes each scroll step, whatever the mode.
            return true;
        }
    }

}
