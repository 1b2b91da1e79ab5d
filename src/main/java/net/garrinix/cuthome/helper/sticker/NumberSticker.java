/*
 * A View that draws a grid of number images, one per cell, each loaded from an SVG file named
 * after its number inside the numberStyle directory and tinted by a CSS fill rule. layoutItems
 * reloads the files and places each item, while updateBounds only recomputes sizes and positions
 * for items already loaded. Touching a number and dragging moves all numbers vertically within
 * their rows. The resulting offset is kept in gapRatio, so later layouts reuse it. The setters
 * write their field, then lay out again and invalidate.
 */
package net.garrinix.cuthome.helper.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import app.graphics.ScaledPictureDrawable;
import app.util2.LogUtil2;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NumberSticker extends View {

    public int width;
    public int height;
    public int columns;
    public int rows;
    public int count;
    public String numberStyle;
    public int numberSize;
    public int numberAlign = 1;// 0 左对齐，1 居中对齐，2 右对齐
    public int numberOrder = 0;// 0 升序，1 降序
    public float cellWidth;
    public float cellHeight;
    public float offsetX;
    /**
     * 号码下边缘与单元格下边缘之间的距离占单元格高度的比例
     */
    public float gapRatio = 0.08f;
    public List<Item> items;
    public Paint paint;
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    /**
     * ACTION_DOWN sets this to 1 when the touch starts on a number, and ACTION_UP resets it to 2.
     */
    public int touchState = 2;// 1 拖动号码，2 未触碰到号码

    public String numberColor;
    public float sizeScale = 4F;

    public NumberSticker(Context context, int width, int height, int columns, int rows, String asset) {
        super(context);

        this.width = width;
        this.height = height;
        // One is added to each dimension, so columns 3 and rows 2 give a 4×3 grid and count 12.
        this.columns = columns+1;
        this.rows = rows+1;
        count = this.columns * this.rows;
        numberStyle = asset;
        items = new ArrayList<>();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        layoutItems();
    }

    public final void layoutItems() {
        items.clear();
        cellWidth = width * 1f / columns;
        cellHeight = height * 1f / rows;
        // Example: width 800 with 5 stored columns gives cellWidth 160, and sizeScale 4 gives
        // numberSize 40; centered offsetX is 60, left about 11.43, right about 108.57.
        numberSize = Math.round(cellWidth/sizeScale);
        offsetX = (cellWidth - numberSize) / 2;
        if (numberAlign == 0) {
            offsetX = cellWidth / 14;
        } else if (numberAlign == 2) {
            offsetX = cellWidth - cellWidth / 14 - numberSize;
        }
        // With cellHeight 300, numberSize 50 and gapRatio 0.08, the number's top sits 300 − 50 −
        // 24 = 226 below its row top.
        float offsetY = cellHeight - numberSize - cellHeight * gapRatio;
        int order = 0;
        if (numberOrder == 1) {//逆序
            // Descending starts one past count, so the first decrement gives count and the last
            // gives 1; ascending runs from 1 to count.
            order = count + 1;
        }
        for (int index = 0; index < count; index++) {
            if (numberOrder == 0) {//顺序
                order++;
            } else if (numberOrder == 1) {//逆序
                order--;
            }
            String name = numberStyle + File.separator + order + ".svg";
            // A file that fails to open or parse is skipped with a stack trace, so items can hold
            // fewer than count entries; each item keeps its grid index, so its cell stays correct.
            try (FileInputStream stream = new FileInputStream(new File(name))) {
                SVG svg = SVG.getFromInputStream(stream);
                RenderOptions options = new RenderOptions();
                options.css("path { fill: " + numberColor + "; }");
                Picture picture = svg.renderToPicture(options);
                ScaledPictureDrawable drawable = new ScaledPictureDrawable(picture);
                drawable.setFilterBitmap(true);
                drawable.setBounds(0, 0, numberSize, numberSize);
                Item item = new Item();
                item.drawable = drawable;
                item.index = index;
                // Slots fill row by row: with 4 columns, index 5 lands in row 1, column 1.
                int rowIndex = index / columns;
                item.x = offsetX + (index % columns) * cellWidth;
                item.y = rowIndex * cellHeight + offsetY;
                item.rowTop = rowIndex * cellHeight;
                items.add(item);
            } catch (IOException | SVGParseException e) {
                e.printStackTrace();
            }
        }
    }

    public final void offsetItems(float offset) {
        for (Item item : items) {
            Drawable drawable = item.drawable;
            float y = item.y;
            //看y位移后是否越界
            Rect bounds = drawable.getBounds();
            y += offset;
            // Clamping keeps each number vertically inside its own cell, between the row top and
            // the row bottom minus the drawable height.
            if (y < item.rowTop) {
                y = item.rowTop;
            } else if (bounds.height() + y > item.rowTop + cellHeight) {
                y = item.rowTop + cellHeight - bounds.height();
            }
            float n = cellHeight - (y - item.rowTop) - numberSize;
            // gapRatio is recomputed from the clamped position; e.g. cellHeight 300, numberSize 50
            // and y 100 below the row top give (300 − 100 − 50) / 300 = 0.5. Every item shares the
            // same bounds and relative offset, so each one yields the same ratio.
            gapRatio = n / cellHeight;
            LogUtil2.log("offsetYRatio = " + gapRatio);
            item.y = y;
        }
        invalidate();
    }

    /**
     * Resizes and repositions the loaded drawables without reloading any files. Each item's cell
     * comes from its stored grid index.
     */
    public final void updateBounds() {
        // Items are not cleared, so the current gapRatio, including any drag offset, carries into
        // the new positions.
        cellWidth = width * 1f / columns;
        cellHeight = height * 1f / rows;
        numberSize = Math.round(cellWidth/sizeScale);
        float offsetX = (cellWidth - numberSize) / 2;
        if (numberAlign == 0) {
            offsetX = cellWidth / 14;
        } else if (numberAlign == 2) {
            offsetX = cellWidth - cellWidth / 14 - numberSize;
        }
        float offsetY = cellHeight - numberSize - cellHeight * gapRatio;
        float x, y;
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            Drawable drawable = item.drawable;
            drawable.setBounds(0, 0, numberSize, numberSize);
            int row = item.index / columns;
            x = offsetX + (item.index % columns) * cellWidth;
            y = row * cellHeight + offsetY;
            item.x = x;
            item.y = y;
            item.rowTop = row * cellHeight;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Adds anti-aliasing and bitmap filtering to every draw on this canvas, on top of the
        // paints' own flags.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        for (Item item : items) {
            canvas.save();
            Drawable drawable = item.drawable;
            // Drawables are bounded at the origin, so translating places each one at its item
            // position; save and restore stop the translations from adding up.
            canvas.translate(item.x, item.y);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = downX = event.getX();
                lastY = downY = event.getY();
                System.currentTimeMillis();
                float x = downX;
                float y = downY;
                touchState = 2;
                for (Item item : items) {
                    Drawable drawable = item.drawable;
                    Rect bounds = drawable.getBounds();
                    // The hit box is the item's position plus its drawable's width and height.
                    if (x >= item.x && x <= item.x + bounds.width() && y >= item.y && y <= item.y + bounds.height()) {
                        touchState = 1;
                        break;
                    }
                }
                if (touchState == 1) {
                    bringToFront();
                    return true;
                } else if (touchState == 2) {
                    // Returning false on ACTION_DOWN declines the gesture, so this view gets no
                    // further events from it and the touch can reach views beneath.
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                event.getX();
                // Only vertical movement is applied, and dy is measured from the previous event,
                // not from the down point.
                float dy = event.getY() - lastY;
                if (touchState == 1) {
                    offsetItems(dy);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                touchState = 2;
                return true;
        }
        return false;
    }

    /**
     * 设置号码对齐方式，0表示左对齐，1表示居中对齐，2表示右对齐，3表示降序排列，更大的值表示升序排列
     */
    public void setNumberAlign(int align) {
        // Values above 2 change the order instead of the alignment: 3 gives descending and 4 or
        // more gives ascending, while the alignment stays as it was.
        if (align > 2) {
            if (align == 3) {
                numberOrder = 1;
            } else {
                numberOrder = 0;
            }
        } else {
            numberAlign = align;
        }
        // A full reload is needed because the order decides which file each slot loads.
        layoutItems();
        invalidate();
    }

    public void setNumberColor(String color) {
        this.numberColor = "#" + color;
        // Color.parseColor throws IllegalArgumentException for an unrecognized value, which stops
        // the relayout below.
        Color.parseColor(this.numberColor);//可能有异常
        layoutItems();
        invalidate();
    }

    public void setNumberStyle(String style) {
        numberStyle = style;
        layoutItems();
        invalidate();
    }

    public void setStickerSize(int progress) {
        // The expression reduces to 65 − progress/2 with integer division: progress 0 gives 6.5
        // and progress 100 gives 1.5, so a larger progress means a smaller divisor and larger
        // numbers.
        int scale = (65 - (progress/2 + 15)) * 2 + ((progress/2 + 15) - 50);
        float s = scale / 10f;
        LogUtil2.log("StickerSize = " + s);
        sizeScale = s;
        updateBounds();
        invalidate();
    }

    public static class Item {
        public Drawable drawable;
        public float x;
        public float y;
        /**
         * Top of the item's grid row, used as the upper drag limit and, with cellHeight, as the
         * lower one.
         */
        public float rowTop;
        /**
         * Grid slot, kept so positions can be recomputed even when some files failed to load.
         */
        public int index;
    }
}
