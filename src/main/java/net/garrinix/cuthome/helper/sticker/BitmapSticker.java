/*
 * A View for one sticker layer that holds a selection flag and a click listener set from outside;
 * setUsing stores the flag and schedules a redraw.
 */
package net.garrinix.cuthome.helper.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import net.garrinix.cuthome.helper.easyphotos.models.sticker.listener.OnStickerClickListener;

/**
 * 显示图层组件。
 */

public class BitmapSticker extends View {

    /** 是否为当前操作图层 */
    public boolean using;

    /** 监听图层点击事件 */
    public OnStickerClickListener clickListener;



    /** 图层对象构造函数 */
    public BitmapSticker(Context context) {
        super(context);
    }



    /** 总是抛出 NullPointerException */
    public float getScaleValue() {
        throw new NullPointerException();
    }

    /** 重绘图层 */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制图层（未设置位图）
        canvas.drawBitmap(null, null, null);

        if (using) {
            throw new NullPointerException();
        }
    }


    public void setUsing(boolean using){
       // postInvalidate can be called from a non-UI thread, and the redraw then runs later on the
       // UI thread.
       this.using = using;
       postInvalidate();
    }


    /** 总是抛出 NullPointerException */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        throw new NullPointerException();
    }




    /** 设置图层的被点击时间监听器 */
    public void setOnStickerClickListener(OnStickerClickListener listener){
        this.clickListener = listener;
    }
}
