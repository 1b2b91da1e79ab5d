/*
 * Draws a plus-shaped directional pad and turns taps on its arms into key codes sent through a
 * listener. onMeasure takes the size offered by the parent, removes padding and derives keySize as
 * a third of the shorter side. onDraw fits the drawing into a centered area and paints the filled,
 * outlined cross and four arrow triangles. onTouchEvent maps a press onto a 3x3 grid of keySize
 * cells and records which arm was hit; on lift it sends that arm's code and clears every flag, so
 * a press acts only when released. Drawing and the touch grid both depend on the sizes onMeasure
 * stores.
 */
package net.garrinix.cuthome.modul.lvmu.liveconsole;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.live.console.KeyboardIcons;
import app.live.console.KeyBoardListener;

import java.util.Stack;

public class LiveKeyBoardView extends View {

    /**
     * Drawable size after padding, stored by onMeasure and read by onDraw and onTouchEvent; both
     * stay zero until the first measure.
     */
    public int contentWidth;
    public int contentHeight;

    /**
     * Side of one touch-grid cell, a third of the shorter content side.
     */
    public float keySize;

    public OnViewClickListener viewClickListener;

    /**
     * Set on press by onTouchEvent and read then cleared on lift or cancel; the else-if chain sets
     * at most one flag per press.
     */
    public boolean upPressed = false;
    public boolean downPressed = false;
    public boolean leftPressed = false;
    public boolean rightPressed = false;
    public boolean centerPressed = false;

    /**
     * Every constructor chains to the three-argument form, which reads no attributes of its own.
     */
    public LiveKeyBoardView(Context context) {
        this(context, null);
    }

    public LiveKeyBoardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveKeyBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The viewport starts at 0,0 and spans the content size.
        RectF viewport = new RectF(0, 0, contentWidth, contentHeight);

        int up_key_color = Color.argb(255, 43, 218, 103);
        int fill_key_color = Color.argb(255,46, 46, 46);
        int arrow_color = 0xffffffff;

        float sf;
        // Collects a copy of every translate, rotate and scale applied to the canvas for the
        // arrows; only the top matrix is ever written to.
        Stack<Matrix> xforms = new Stack<Matrix>();
        xforms.push(new Matrix());

        // Matched by the final restore, which returns the canvas to its state before the fit
        // transform.
        canvas.save();

        // Both rectangles are static objects of KeyboardIcons, so dstBound is overwritten in place
        // on every draw and all views of this class share it.
        RectF dstBound = KeyboardIcons.c;
        RectF pathBounds = KeyboardIcons.b;

        // fit the path bounds into the viewport, keeping the aspect ratio and centering
        if (!pathBounds.equals(viewport)) {
            // A uniform scale from the smaller axis ratio makes the drawing fit both ways; for
            // example a 300x400 viewport with 200x200 path bounds gives sf = min(1.5, 2) = 1.5, a
            // 300x300 box at left 0 and top 50.
            sf = Math.min(Math.abs(viewport.width() / pathBounds.width()),
                    Math.abs(viewport.height() / pathBounds.height()));

            float w = Math.abs(pathBounds.width() * sf);
            float h = Math.abs(pathBounds.height() * sf);

            dstBound.left = viewport.centerX() - w / 2;
            dstBound.right = viewport.centerX() + w / 2;
            dstBound.top = viewport.centerY() - h / 2;
            dstBound.bottom = viewport.centerY() + h / 2;
        } else {
            dstBound.set(pathBounds);
        }
        canvas.translate(dstBound.left, dstBound.top);
        // Coordinates below use a 200-unit box; a 300-wide dstBound scales by 1.5, so the cross's
        // outer edge at 16 lands 24 pixels in.
        canvas.scale(dstBound.width() / 200.0F, dstBound.height() / 200.0F);

        KeyboardIcons.d.set(16f, 16f, 16f + 168f, 16f + 168f);

        // Plus-shaped outline whose arms run from 16 to 184 with inner corners near 67 and 133,
        // about a third and two thirds of 200, so the arms line up with the middle row and column
        // of the touch grid.
        Path up_btn = KeyboardIcons.e;
        // The path is a shared static object, so it is reset first or the segments from the
        // previous draw would pile up.
        up_btn.reset();
        up_btn.moveTo(58.42f, 67f);
        up_btn.cubicTo(58.42f,67f,23f,66.83f,23f,67f);
        up_btn.cubicTo(21.02f,67.33f,19.71f,67.58f,17.98f,69.31f);
        up_btn.cubicTo(16.25f,71.04f,16f,73.93f,16f,73.93f);
        up_btn.lineTo(16f,127.06f);
        up_btn.cubicTo(16f,127.06f,16.57f,130.2f,18.31f,131.68f);
        up_btn.cubicTo(20.05f,133.16f,22.98f,132.96f,22.98f,132.96f);
        up_btn.lineTo(58.5f,132.71f);
        up_btn.cubicTo(58.5f,132.71f,62.16f,133.45f,64.36f,135.64f);
        up_btn.cubicTo(66.56f,137.83f,66.71f,141.49f,66.71f,141.49f);
        up_btn.lineTo(66.97f,177.04f);
        up_btn.cubicTo(66.97f,177.04f,66.83f,180.28f,68.32f,182.02f);
        up_btn.cubicTo(69.81f,183.76f,72.94f,184f,72.94f,184f);
        up_btn.lineTo(127.06f,184f);
        up_btn.cubicTo(127.06f,184f,130.2f,183.76f,131.68f,182.02f);
        up_btn.cubicTo(133.16f,180.28f,132.96f,177.03f,132.96f,177.03f);
        up_btn.lineTo(132.71f,141.54f);
        up_btn.cubicTo(132.71f,141.54f,132.42f,136.86f,134.65f,134.65f);
        up_btn.cubicTo(136.88f,132.44f,141.65f,132.71f,141.65f,132.71f);
        up_btn.lineTo(177.08f,132.96f);
        up_btn.cubicTo(177.08f,132.96f,180.29f,133.16f,182.02f,131.68f);
        up_btn.cubicTo(183.75f,130.2f,184f,127.06f,184f,127.06f);
        up_btn.lineTo(184f,73.93f);
        up_btn.cubicTo(184f,73.93f,183.75f,71.04f,182.02f,69.31f);
        up_btn.cubicTo(180.29f,67.58f,177.07f,67f,177.07f,67f);
        up_btn.lineTo(141.58f,67f);
        up_btn.cubicTo(141.58f,67f,136.63f,67.33f,134.65f,65.35f);
        up_btn.cubicTo(132.67f,63.37f,133f,58f,133f,58f);
        up_btn.lineTo(132.96f,22.84f);
        up_btn.cubicTo(132.96f,22.84f,133.16f,19.69f,131.68f,17.98f);
        up_btn.cubicTo(130.2f,16.27f,127.06f,16f,127.06f,16f);
        up_btn.lineTo(73.93f,16f);
        up_btn.cubicTo(73.93f,16f,70.6f,16.74f,68.86f,18.47f);
        up_btn.cubicTo(67.13f,20.2f,67f,22.91f,67f,22.91f);
        up_btn.lineTo(67f,58.34f);
        up_btn.cubicTo(67f,58.34f,67.33f,63.37f,65.35f,65.35f);
        up_btn.cubicTo(63.37f,67.33f,58.42f,67f,58.42f,67f);
        up_btn.close();

        Paint up_btn_painter = KeyboardIcons.a;
        // The shared paint is reset before each use so no stroke or color setting from an earlier
        // draw carries over.
        up_btn_painter.reset();
        up_btn_painter.setFlags(Paint.ANTI_ALIAS_FLAG);
        up_btn_painter.setStyle(Paint.Style.FILL);
        up_btn_painter.setColor(fill_key_color);
        canvas.drawPath(up_btn, up_btn_painter);

        // The same path is stroked after the fill so the outline color lies over the fill's edge.
        up_btn_painter.reset();
        up_btn_painter.setFlags(Paint.ANTI_ALIAS_FLAG);
        up_btn_painter.setStrokeWidth(2.0F);
        up_btn_painter.setStrokeMiter(10.0F);
        canvas.save();

        up_btn_painter.setStyle(Paint.Style.STROKE);
        up_btn_painter.setColor(up_key_color);
        canvas.drawPath(up_btn, up_btn_painter);

        canvas.restore();

        // Each arrow gets its own save and restore so its translate, rotate and scale do not carry
        // into the next. The up arrow is the unrotated triangle, tip at y -5.5 pointing up, scaled
        // by 0.8 so its 21-unit width becomes 16.8, centered in the top arm.
        canvas.save();
        canvas.translate(100.4f, 35.6f);
        xforms.peek().postTranslate(100.4f, 35.6f);
        canvas.scale(0.8f, 0.8f);
        xforms.peek().postScale(0.8f, 0.8f);
        KeyboardIcons.f.set(-10.5f, -5.5f, 10.5f, 5.5f);

        Path item_path = KeyboardIcons.g;
        item_path.reset();
        item_path.moveTo(-0.5f, -5.5f);
        item_path.lineTo(-10.5f, 5.5f);
        item_path.cubicTo(-10.5f,5.5f,-5.75f,4f,-0.5f,4f);
        item_path.cubicTo(4.75f,4f,10.5f,5.5f,10.5f,5.5f);
        item_path.lineTo(-0.5f,-5.5f);
        item_path.close();


        Paint item_painter = KeyboardIcons.a;
        item_painter.reset();
        item_painter.setFlags(Paint.ANTI_ALIAS_FLAG);
        item_painter.setStyle(Paint.Style.FILL);
        item_painter.setColor(arrow_color);
        canvas.drawPath(item_path, item_painter);

        canvas.restore();


        // Positive canvas rotation is clockwise, so -270 turns the upward tip a quarter turn
        // clockwise to point right, centered in the right arm at 163, 99.
        canvas.save();
        canvas.translate(163f, 99f);
        xforms.peek().postTranslate(163f, 99f);
        canvas.rotate(-270f);
        xforms.peek().postRotate(-270f);
        canvas.scale(0.8f, 0.8f);
        xforms.peek().postScale(0.8f, 0.8f);
        KeyboardIcons.h.set(-10.5f, -5.5f, 10.5f, 5.5f);

        Path right_arrow = KeyboardIcons.i;
        right_arrow.reset();
        right_arrow.moveTo(-0.5f, -5.5f);
        right_arrow.lineTo(-10.5f, 5.5f);
        right_arrow.cubicTo(-10.5f,5.5f,-5.75f,4f,-0.5f,4f);
        right_arrow.cubicTo(4.75f,4f,10.5f,5.5f,10.5f,5.5f);
        right_arrow.lineTo(-0.5f,-5.5f);
        right_arrow.close();


        Paint right_arrow_painter = KeyboardIcons.a;
        right_arrow_painter.reset();
        right_arrow_painter.setFlags(Paint.ANTI_ALIAS_FLAG);
        right_arrow_painter.setStyle(Paint.Style.FILL);
        right_arrow_painter.setColor(arrow_color);
        canvas.drawPath(right_arrow, right_arrow_painter);

        canvas.restore();

        // A -180 turn flips the tip to point down, centered in the bottom arm.
        canvas.save();
        canvas.translate(100.5f, 163.5f);
        xforms.peek().postTranslate(100.5f, 163.5f);
        canvas.rotate(-180f);
        xforms.peek().postRotate(-180f);
        canvas.scale(0.8f, 0.8f);
        xforms.peek().postScale(0.8f, 0.8f);
        KeyboardIcons.j.set(-10.5f, -5.5f, 10.5f, 5.5f);

        Path down_arrow = KeyboardIcons.k;
        down_arrow.reset();
        down_arrow.moveTo(-0.5f, -5.5f);
        down_arrow.lineTo(-10.5f, 5.5f);
        down_arrow.cubicTo(-10.5f,5.5f,-5.75f,4f,-0.5f,4f);
        down_arrow.cubicTo(4.75f,4f,10.5f,5.5f,10.5f,5.5f);
        down_arrow.lineTo(-0.5f,-5.5f);
        down_arrow.close();


        Paint down_arrow_painter = KeyboardIcons.a;
        down_arrow_painter.reset();
        down_arrow_painter.setFlags(Paint.ANTI_ALIAS_FLAG);
        down_arrow_painter.setStyle(Paint.Style.FILL);
        down_arrow_painter.setColor(arrow_color);
        canvas.drawPath(down_arrow, down_arrow_painter);

        canvas.restore();

        // A -90 turn rotates the tip a quarter counterclockwise to point left, centered in the
        // left arm.
        canvas.save();
        canvas.translate(37.5f, 99f);
        xforms.peek().postTranslate(37.5f, 99f);
        canvas.rotate(-90f);
        xforms.peek().postRotate(-90f);
        canvas.scale(0.8f, 0.8f);
        xforms.peek().postScale(0.8f, 0.8f);
        KeyboardIcons.l.set(-10.5f, -5.5f, 10.5f, 5.5f);

        Path left_arrow = KeyboardIcons.m;
        left_arrow.reset();
        left_arrow.moveTo(-0.5f, -5.5f);
        left_arrow.lineTo(-10.5f, 5.5f);
        left_arrow.cubicTo(-10.5f,5.5f,-5.75f,4f,-0.5f,4f);
        left_arrow.cubicTo(4.75f,4f,10.5f,5.5f,10.5f,5.5f);
        left_arrow.lineTo(-0.5f,-5.5f);
        left_arrow.close();


        Paint left_arrow_painter = KeyboardIcons.a;
        left_arrow_painter.reset();
        left_arrow_painter.setFlags(Paint.ANTI_ALIAS_FLAG);
        left_arrow_painter.setStyle(Paint.Style.FILL);
        left_arrow_painter.setColor(arrow_color);
        canvas.drawPath(left_arrow, left_arrow_painter);

        canvas.restore();

        canvas.restore();
    }


    /**
     * Takes the size from each spec whatever its mode, so a wrap_content view still gets the
     * parent's full offer.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);

        // Padding is removed before keySize is derived from these values.
        contentWidth = widthSize - getPaddingLeft() - getPaddingRight();
        contentHeight = heightSize - getPaddingTop() - getPaddingBottom();
        // The smaller side sets the cell size, matching the centered square that onDraw fits.
        // Example: 300 wide and at least 300 tall with no padding gives keySize 100.
        keySize = Math.min(contentWidth, contentHeight) / 3F;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = 0;
        int y = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Shifts the touch into the drawn square's frame by subtracting half the leftover
                // width and height; for example 300x500 content gives keySize 100 and a y offset
                // of 100, so a touch at 150, 130 becomes 150, 30 and falls in the up cell. The int
                // cast drops the fraction.
                x = (int) (event.getX() - (contentWidth - keySize * 3) / 2);
                y = (int) (event.getY() - (contentHeight - keySize * 3) / 2);
                // Touch regions form a 3x3 grid of keySize cells, measured from the drawn square's
                // top-left. Bounds are inclusive, so a touch exactly on a shared edge goes to the
                // earliest matching branch. The four corner cells set no flag.
                if (x >= keySize && x <= keySize * 2 && y <= keySize)
                    upPressed = true;
                else if (x >= keySize && x <= keySize * 2 && y >= keySize * 2)
                    downPressed = true;
                else if (y >= keySize && y <= keySize * 2 && x <= keySize)
                    leftPressed = true;
                else if (y >= keySize && y <= keySize * 2 && x >= keySize * 2)
                    rightPressed = true;
                else if (x > keySize && x < keySize * 2 && y > keySize && y < keySize * 2)
                    centerPressed = true;
                // Moves are not handled, so the arm chosen on press is the one acted on at lift
                // even if the finger has slid away.
                break;
            case MotionEvent.ACTION_UP:
                // The listener must be a KeyBoardListener because each branch casts to it, and any
                // other implementation throws ClassCastException; each arm sends its own fixed
                // code, and the else-if order sends at most one code per lift.
                if (viewClickListener != null) {
                    if(upPressed){
                        ((KeyBoardListener)viewClickListener).service.sendKeyCode(8);
                    }
                    else if (downPressed) {
                        ((KeyBoardListener)viewClickListener).service.sendKeyCode(9);
                    }
                    else if (leftPressed) {
                        ((KeyBoardListener)viewClickListener).service.sendKeyCode(10);
                    }
                    else if (rightPressed) {
                        ((KeyBoardListener)viewClickListener).service.sendKeyCode(11);
                    }
                    else if(centerPressed){
                        // the center key sends nothing
                    }
                }
                // Flags are cleared on every lift, even when no listener is set, so the next press
                // starts from a clean state.
                // falls through: a cancelled gesture clears the flags the same way
            case MotionEvent.ACTION_CANCEL:
                upPressed = false;
                downPressed = false;
                leftPressed = false;
                rightPressed = false;
                centerPressed = false;
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps this view receiving the rest
        // of the gesture so that ACTION_UP arrives.
        return true;
    }

    /**
     * Stores the listener; with null no code is sent, but the flags are still cleared on lift.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }

    /**
     * Declares no methods; onTouchEvent reaches sending only through the cast to KeyBoardListener.
     */
    public interface OnViewClickListener {
    }
}
