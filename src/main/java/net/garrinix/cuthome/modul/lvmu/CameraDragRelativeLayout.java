/*
 * Turns touches on a container around the camera view into gestures. ACTION_DOWN records the raw
 * start point, the view's translation and scale, whether the touch lies inside the camera view,
 * and whether it lies in a top strip; taps in the strip are counted and resolved after
 * longPressDelay by a Timer. touchState drives the rest: 1 after down, 2 once a still 500 ms hold
 * inside the view elapses, 3 with a second finger, 0 after a lift. Moves in state 2 add up a drag
 * offset, moves in state 3 step the camera zoom, and a single-finger release past 25 px is
 * reported to slideListener by direction. setCameraView and setOnSlideListener must be called
 * before touches arrive, since the handlers use cameraView, cameraProxy and slideListener
 * directly.
 */
package net.garrinix.cuthome.modul.lvmu;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.base.MessageDispatcher;
import app.camera.listen.PanelListenerBuilder;
import app.camera.CameraProxy;
import app.util.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

import net.garrinix.cuthome.modul.lvmu.camera2.Camera2SurfaceView;

public class CameraDragRelativeLayout extends RelativeLayout {
    /**
     * Main-looper dispatcher that moves timer-thread results back onto the UI thread.
     */
    public MessageDispatcher handler;
    /**
     * 缩放、拉伸的图片的缩放比例
     */
    public float scale = 1.0f;
    /**
     * 图片发生改变时的中间变量
     */
    public float tempX, tempY;
    /**
     * Raw screen coordinates of the reference point: ACTION_DOWN sets them, and each drag move in
     * state 2 advances them.
     */
    public float downX = 0, downY = 0;
    /**
     * 两个手指上次的距离
     */
    public float lastSpacing;

    public CameraProxy cameraProxy;
    public Camera2SurfaceView cameraView;
    /**
     * 初始化图像模式，进行缩放，平移操作
     */
    public int touchState;
    /**
     * Pending 500 ms hold timer; a second finger, movement over 10 px or a release cancels it.
     */
    public Timer clickTimer = null;
    public PanelListenerBuilder slideListener;
    public Timer longPressTimer;
    /**
     * Top-strip taps in the current window, capped at maxClickCount; read and reset under the
     * instance lock because the timer thread resets it.
     */
    public int clickCount = 0;
    public int maxClickCount = 3;
    public long longPressDelay = 400;
    public boolean inDownArea = false;
    public boolean inTopArea = false;

    public CameraDragRelativeLayout(Context context) {
        super(context);
        handler = new MessageDispatcher(Looper.getMainLooper());
        // The XML constructors get the same values from the field initializers.
        scale = 1.0f;
        downX = 0.0f;
        downY = 0.0f;
    }


    public CameraDragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new MessageDispatcher(Looper.getMainLooper());
    }

    public CameraDragRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new MessageDispatcher(Looper.getMainLooper());
    }


    /**
     * 计算两个手指间的距离
     */
    public final float spacing(MotionEvent event) {
        // Reads pointer indices 0 and 1, so it needs at least two pointers down; e.g. points (0,0)
        // and (3,4) give 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index, so POINTER_DOWN and POINTER_UP match for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchState = 1;
                inDownArea = false;
                inTopArea = false;
                downX = event.getRawX();
                downY = event.getRawY();
                tempX = cameraView.getTranslationX();
                tempY = cameraView.getTranslationY();
                scale = cameraView.getScaleX();
                Rect rect = new Rect();
                cameraView.getGlobalVisibleRect(rect);
                if (rect.contains((int) downX, (int) downY)) {
                    inDownArea = true;
                }
                // Top strip: raw y at most the layout's top plus status bar height plus
                // dpToPx(53); e.g. if these are 0, 72 and 159, y ≤ 231 counts.
                if (downY <= getTop() + AppUtils.getStatusBarHeight() + AppUtils.dpToPx(53.0f)) {
                    inTopArea = true;
                }
                // 顶部区域的连续点击计数，延时后按点击次数处理
                boolean startWindow;
                synchronized (this) {
                    // A tap outside the strip is not counted, and taps past the third in one
                    // window add nothing.
                    if (clickCount < maxClickCount && inTopArea) {
                        clickCount++;
                    }
                    // Only the tap that makes the count 1 schedules a task; later taps just raise
                    // the count that task will read.
                    startWindow = inTopArea && 1 == clickCount;
                }
                if (startWindow) {
                    final Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            int count;
                            synchronized (CameraDragRelativeLayout.this) {
                                // Read and reset together under the lock, so a tap after this
                                // point starts a fresh window.
                                count = clickCount;
                                clickCount = 0;
                            }
                            if (count > 0) {
                                // Three taps call c() and two reset tempX, tempY and scale on the
                                // main thread; a single tap does nothing.
                                if (count == 3) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            slideListener.c();
                                        }
                                    });
                                } else if (count == 2) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            tempX = 0f;
                                            tempY = 0f;
                                            scale = 1f;
                                        }
                                    });
                                }
                            }
                            // The Timer is cancelled from inside its own task, so its thread ends
                            // after this one run.
                            this.cancel();
                            timer.cancel();
                        }
                    };
                    longPressTimer = timer;
                    longPressTimer.schedule(timerTask, longPressDelay);
                }
                // The task sets state 2 on the timer's thread unless the hold is cancelled first.
                if (inDownArea) {
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            touchState = 2;
                        }
                    };
                    clickTimer = new Timer();
                    clickTimer.schedule(timerTask, 500);
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger cancels the hold timer, so no drag starts, and stores the
                // starting spacing for the ratio in MOVE.
                touchState = 3;
                if (clickTimer != null) {
                    clickTimer.cancel();
                    clickTimer = null;
                }
                lastSpacing = spacing(event);
                Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // After one finger of a pinch lifts, the remaining finger neither drags nor swipes
                // until the next ACTION_DOWN.
                touchState = 0;
                break;

            case MotionEvent.ACTION_UP:
                float mx = event.getRawX();
                float my = event.getRawY();
                float changeX = Math.abs(mx - downX);
                float changeY = Math.abs(my - downY);
                // Swipes count only in state 1, so a hold that reached drag state or a pinch is
                // not one, and only when g() returns true. The main axis must exceed 25 px: dx =
                // -40, dy = 10 calls d(); dx = 20, dy = 5 calls nothing.
                if (touchState == 1 && slideListener.g()) {
                    if (mx - downX > 0 && changeX > changeY && changeX > 25) {
                        slideListener.e();
                    } else if ((mx - downX < 0) && changeX > changeY && changeX > 25) {
                        slideListener.d();
                    } else if (my - downY > 0 && changeY > changeX && changeY > 25) {
                        slideListener.h();
                    } else if (my - downY < 0 && changeY > changeX && changeY > 25) {
                        slideListener.b();
                    }
                }
                if (clickTimer != null) {
                    clickTimer.cancel();
                    clickTimer = null;
                }
                touchState = 0;
                inDownArea = false;
                inTopArea = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mx = event.getRawX();
                my = event.getRawY();


                // Each move adds the step since the previous event, e.g. from x 100 to 130 then
                // 150 adds 30 then 20 to tempX.
                if (touchState == 2) {
                    tempX = tempX + mx - downX;
                    tempY = tempY + my - downY;
                    downX = mx;
                    downY = my;
                } else if (touchState == 3) {
                    //缩放中
                    float scaleSpacing = spacing(event);
                    // The spacing ratio compounds into scale: spacing 100 to 120 multiplies scale
                    // by 1.2, while adjustZoom gets only the direction and equal spacing calls
                    // nothing.
                    float zoomDistance = (scaleSpacing / lastSpacing);
                    scale = scale * zoomDistance;

                    if (scaleSpacing > lastSpacing) {
                        cameraProxy.adjustZoom(true);
                    } else if (scaleSpacing < lastSpacing) {
                        cameraProxy.adjustZoom(false);
                    }
                    lastSpacing = scaleSpacing;
                }
                // Movement over 10 px from the reference point cancels the hold, so a hold must
                // stay still to become a drag; in state 2 the reference was just moved here, so
                // this never fires.
                if (Math.abs(mx - downX) > 10 || Math.abs(my - downY) > 10) {
                    if (clickTimer != null) {
                        clickTimer.cancel();
                        clickTimer = null;
                    }
                }
                break;
        }
        // Returns true in every case, so this layout keeps receiving the rest of each gesture.
        return true;
    }

    /**
     * 设置camera view
     */
    public void setCameraView(Camera2SurfaceView cameraView) {
        this.cameraView = cameraView;
        // The cached proxy is what pinch moves use to step the zoom.
        this.cameraProxy = cameraView.getCameraProxy();
    }

    public void setOnSlideListener(PanelListenerBuilder slideListener) {
        this.slideListener = slideListener;
    }
}
