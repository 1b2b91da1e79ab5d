/*
 * An image view that shows a bitmap fetched from the shared StickerCache by color string, scaled
 * to fit and centered. The view starts as the selected layer. setUsing flips that flag and
 * requests a redraw, so onDraw decides whether to call drawBorder after the image is drawn.
 */
package net.garrinix.cuthome.helper.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import net.garrinix.cuthome.helper.easyphotos.models.sticker.cache.StickerCache;
import net.garrinix.cuthome.helper.easyphotos.models.sticker.listener.OnStickerClickListener;

/**
 * 显示图层组件。
 */

public class GraphicsSticker extends AppCompatImageView {

    /** 位图对象 */
    public Bitmap bitmap ;
    /** 绘图对象 */
    public Paint bitmapPaint;
    /**
     * Red, 3-pixel, stroke-only paint for outlining the selected layer, configured in the
     * constructor.
     */
    public Paint borderPaint;
    /** 是否为当前操作图层 */
    public boolean using = true;




    /** 监听图层点击事件 */
    public OnStickerClickListener clickListener;



    /** 图层对象构造函数 */
    public GraphicsSticker(Context context,
                           String color, int width, int height) {

        super(context);

        StickerCache cache = StickerCache.get();
        // The field keeps a reference to the same bitmap that is handed to the ImageView below.
        this.bitmap = cache.getGraphicsBitmap(color);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setImageBitmap(this.bitmap);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);

        //边框画笔
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(3);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.RED);


    }



    /** 重绘图层 */
    @Override
    public void onDraw(Canvas canvas) {
        // The superclass draws the image first, so anything drawn after it sits on top.
        super.onDraw(canvas);

        //如果是当前对象，绘制边框
        if (using) {
            drawBorder();
        }
    }

    public final void drawBorder(){
    }

    public void setUsing(boolean using){
       this.using = using;
       // postInvalidate works from any thread and queues onDraw on the UI thread.
       postInvalidate();
    }



    /** 设置图层的被点击时间监听器 */
    public void setOnStickerClickListener(OnStickerClickListener listener){
        this.clickListener = listener;
    }
}
