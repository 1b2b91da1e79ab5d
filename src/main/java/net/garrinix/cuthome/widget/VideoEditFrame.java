/*
 * Frame that draws guide lines over its children while a child VideoDragRelativeLayout reports its
 * video as snapped to center; that child sets dragLayout and showLines and then invalidates this
 * frame.
 */
package net.garrinix.cuthome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.garrinix.cuthome.R;

public class VideoEditFrame extends FrameLayout {

    public VideoDragRelativeLayout dragLayout;
    public boolean showLines = false;

    //辅助线画笔
    public Paint linePaint;

    public VideoEditFrame(Context context) {
        super(context);
        initPaint();
    }

    public VideoEditFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VideoEditFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Runs in every constructor, so the paint exists before the first draw.
     */
    public final void initPaint(){
        linePaint = new Paint();
        linePaint.setAntiAlias(true);//抗锯齿
        linePaint.setColor(getResources().getColor(R.color.line));
        linePaint.setStrokeWidth(4);


    }




    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the lines appear on top of them.
        super.dispatchDraw(canvas);
        if(showLines){
            // The four segments run along the horizontal and vertical lines through dragLayout's
            // center. Each one starts 15px inside this frame's edge and stops 15px before
            // dragLayout's edge.
            float centerX = dragLayout.getLeft() + dragLayout.getWidth() / 2f;
            float centerY = dragLayout.getTop() + dragLayout.getHeight() / 2f;

            canvas.drawLine(15, centerY, dragLayout.getLeft() - 15, centerY, linePaint);
            canvas.drawLine(dragLayout.getRight() + 15, centerY,
                    getWidth() - 15, centerY, linePaint);
            canvas.drawLine(centerX, 15, centerX, dragLayout.getTop() - 15, linePaint);
            canvas.drawLine(centerX, dragLayout.getBottom() + 15, centerX,
                    getHeight() - 15, linePaint);

        }
    }
}
