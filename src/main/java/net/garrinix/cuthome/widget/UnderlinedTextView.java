package net.garrinix.cuthome.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import net.garrinix.cuthome.R;

/**
 * 带下划线的Textview
 */

public class UnderlinedTextView extends AppCompatTextView {

    public Rect bounds;
    /** 画笔 */
    public Paint     underlinePaint;
    /** 像素密度 */
    public float     density;

    public UnderlinedTextView(Context context) {
        this(context, null);
    }

    public UnderlinedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlinedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //像素密度
        density = context.getResources().getDisplayMetrics().density;

        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable
                .UnderlinedTextView, defStyleAttr, 0);
        // Attributes are read by index, so 0 and 1 follow the attribute order in the
        // UnderlinedTextView styleable. The width defaults to 2dp.
        int underLineColor = typedArray.getColor(0, Color.RED);
        float underLineWidth = typedArray.getDimension(1, 2 * density);
        typedArray.recycle();

        //设置textview间距
        setPadding(0, 0, 0, (int) (density * 5));
        // The bottom padding above leaves room for the underline and replaces any padding from the
        // layout, zeroing the other sides. The cast applies after the multiply, so at
        // density 2.75 the padding is (int) 13.75 = 13 px.
        bounds = new Rect();
        //初始化画笔
        underlinePaint = new Paint();
        underlinePaint.setStyle(Paint.Style.STROKE);
        underlinePaint.setColor(underLineColor);
        underlinePaint.setStrokeWidth(underLineWidth);

    }

    @ColorInt
    public int getUnderLineColor() {
        return underlinePaint.getColor();
    }

    public void setUnderLineColor(@ColorInt int lineColor) {
        underlinePaint.setColor(lineColor);
        //重新刷新ui
        invalidate();
    }

    /**
     * 下划线宽度
     */
    public float getUnderlineWidth() {
        return underlinePaint.getStrokeWidth();
    }

    public void setUnderlineWidth(float underlineWidth) {
        underlinePaint.setStrokeWidth(underlineWidth);
        //重新刷新ui
        invalidate();
    }

    /**
     * Underlines are drawn first, so the text is painted over them.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //重写方法，绘制自定义的下划线
        int count = getLineCount();
        // getLineCount() is 0 while there is no layout yet, so the loop never touches a null
        // layout.
        Layout layout = getLayout();

        for (int i = 0; i < count; i++) {
            // Each underline sits (int) (density * 4) below the baseline plus one stroke width. At
            // density 3 with the default 6 px width, that is 12 + 6 = 18 px.
            int baseline = getLineBounds(i, bounds);

            //绘制下划线
            int underlineHeight = (int) (density * 4) + baseline;
            int firstPosition = layout.getLineStart(i);
            int lastPosition = layout.getLineEnd(i);
            float left = layout.getPrimaryHorizontal(firstPosition);
            //取一个字符的宽度，加上最后一个字符的位置，得到这一行的右端
            float textWidth = layout.getPrimaryHorizontal(firstPosition + 1) - left;
            float right = layout.getPrimaryHorizontal(lastPosition - 1) + textWidth;

            float underlineY = underlineHeight + getUnderlineWidth();
            //这里是绘制下划线
            canvas.drawLine(left, underlineY, right, underlineY, underlinePaint);
        }
        //绘制文本
        super.onDraw(canvas);
    }
}
