/*
 * Turns raw touches over a camera preview and a grid of sound items into panel actions. Each event
 * first goes to a GestureDetector for single and double taps, then through onTouchEvent.
 * onTouchEvent runs a small state machine in touchMode: 1 after a finger goes down, 2 for dragging
 * the camera view after a 500 ms hold on it, 3 for pinch scaling, 0 when idle. Taps are hit-tested
 * against soundView's item rectangles by findTouchedIndex, and the results go to the panel reached
 * through soundClickListener or to slideListener. cameraView, soundView and slideListener must be
 * set before touches arrive, because the touch handlers use them without null checks.
 */
package net.garrinix.cuthome.modul.lvmu;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.base.MessageDispatcher;
import app.camera.ui.LvmuDragListener;
import app.camera.ui.LvmuListener;
import app.camera.ui.LvmuPanelWindow;
import app.camera.listen.PanelListenerBuilder;
import app.util.AppUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.camera2.Camera2GLSurfaceView;

public class LvmuDragRelativeLayout extends RelativeLayout {

    public SoundClickListener soundClickListener;
    public SoundRecyclerView soundView;
    public Camera2GLSurfaceView cameraView;
    /**
     * Screen (raw) coordinates of the last touch point. They are set on down, advanced on each
     * drag move, and compared with the end point on up to classify a swipe.
     */
    public float lastRawX;
    public float lastRawY = 0;
    public PanelListenerBuilder slideListener;
    public GestureDetector gestureDetector;
    /**
     * Bound to the main looper, so the tap-reset task, which fires on a Timer background thread,
     * can hand its work back to the UI thread before changing cameraView.
     */
    public MessageDispatcher handler = new MessageDispatcher(Looper.getMainLooper());
    /**
     * translationX, translationY and scale are working copies of cameraView's transform. They are
     * re-read from the view on every down, so drags and pinches build on wherever the view already
     * is.
     */
    public float translationX;
    public float translationY;
    public float scale = 1;
    /**
     * Non-null only while a press on the camera view is pending. Its task switches touchMode to 2
     * after 500 ms. A second pointer, a move of more than 10 px or lifting the finger cancels it
     * and sets it back to null.
     */
    public Timer longPressTimer = null;
    /**
     * Capped at maxTapCount and cleared to 0 by the reset task, which runs tapTimeout ms after the
     * first tap of a series.
     */
    public int tapCount = 0; // 连续点击次数
    public int maxTapCount = 3; // 最大连续点击次数
    public Timer tapResetTimer;
    /**
     * Window in milliseconds, counted from the first top-area tap, within which more taps join the
     * same series.
     */
    public long tapTimeout = 400;
    /**
     * True when the current press began inside cameraView's on-screen bounds. Only such a press
     * arms the long-press timer.
     */
    public boolean touchOnCamera = false;

    /**
     * Span from the previous pinch step. The next step's scale factor is the new span divided by
     * this value.
     */
    public float lastSpanDistance;
    /**
     * 0 idle, 1 one finger down, 2 dragging the camera view, 3 pinching. ACTION_MOVE and ACTION_UP
     * branch on it.
     */
    public int touchMode;
    public boolean inTopArea = false;
    /**
     * Screen y below which a swipe counts as a top-area swipe: view top plus status bar height
     * plus 53 dp, computed once in the constructor.
     */
    public final int topThreshold;

    /**
     * Hit-tests a point taken from this layout's events against soundView.itemRects in list order.
     * It returns the first matching index, or -1 when nothing matches, including for an empty
     * list. Items 2, 5 and 8 have a strip 14 dp wide along their right edge that returns the
     * negated index instead. Example: with 14 dp = 42 px and item 5 spanning x 600..900, x = 870
     * returns -5 and x = 700 returns 5.
     */
    public static int findTouchedIndex(LvmuDragRelativeLayout screen,int x,int y){
        final List<Rect> areas = screen.soundView.itemRects;
        // 查找命中的区域
        final int minWidth = AppUtils.dpToPx(14);
        for (int i = 0; i < areas.size(); i++){
            final Rect area = areas.get(i);
            // 第2、5、8项右侧的热区返回负的下标
            if ((i == 2 || i == 5 || i == 8) && new Rect(area.right - minWidth, area.top, area.right, area.bottom).contains(x, y)) {
                return -i;
            }
            if (area.contains(x, y))
                return i;
        }
        return -1;
    }

    /**
     * Constructor for creating the view in code. All three constructors compute topThreshold and
     * install an identical gesture listener, so a change to tap handling has to be repeated in
     * each.
     */
    public LvmuDragRelativeLayout(Context context) {
        super(context);
        topThreshold = getTop() + AppUtils.getStatusBarHeight() + AppUtils.dpToPx(53);
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (soundClickListener != null) {
                    int x = (int) e.getX();
                    int y = (int) e.getY();
                    final int hits = findTouchedIndex(LvmuDragRelativeLayout.this,x,y);
                    if (hits != -1){
                        if (hits < 0){
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            LvmuPanelWindow.Host callback = screen.host;
                            if (callback != null && !screen.locked) {
                                LvmuListener panelCallback = (LvmuListener) callback;
                                // The strip of item 2 sets mode 1, item 5 sets mode 2 and item 8
                                // sets mode 0. This needs a non-null host, which is cast to
                                // LvmuListener to reach the activity's controller.
                                if (hits == -2) {
                                    panelCallback.activity.controller.socketBean.setMode(1);
                                } else if (hits == -5) {
                                    panelCallback.activity.controller.socketBean.setMode(2);
                                } else if (hits == -8) {
                                    panelCallback.activity.controller.socketBean.setMode(0);
                                }
                            }
                        } else {
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            if (!screen.locked) {
                                screen.playSound(hits);
                            }
                        }
                    } else {
                        // The toolbar band is the bottom lvmu_bottom_toolbar_height of the view,
                        // cut into thirds of getRight(). Example: getRight() 1080, height 2000 and
                        // a 150 px toolbar give y from 1850. r1 covers x 0..360 and toggles mute,
                        // r3 covers 360..720 and clicks soundLibButton, and r2 covers 720..1080
                        // and stops the sound.
                        float bottomViewH = getResources().getDimension(R.dimen.lvmu_bottom_toolbar_height);;
                        Rect r1 = new Rect(0, (int) ((float) getHeight() - bottomViewH), (int) (((float) getRight()/(float) 3.0)), getBottom());
                        Rect r2 = new Rect((int) (((float) getRight()/(float) 3.0)*(float) 2.0), (int) ((float) getHeight() - bottomViewH), getRight(), getBottom());
                        Rect r3 = new Rect((int) (((float) getRight()/(float) 3.0)*(float) 1.0), (int) ((float) getHeight() - bottomViewH), (int) (((float) getRight()/(float) 3.0)*(float) 2.0), getBottom());
                        if (r1.contains(x, y)){
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            LvmuPanelWindow.Host callback = screen.host;
                            if (callback != null && !screen.locked) {
                                ((LvmuListener) callback).activity.toggleMute();
                            }
                        } else if (r2.contains(x, y)){
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            if (!screen.locked) {
                                screen.stopSound();
                            }
                        } else if (r3.contains(x, y)){
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            if (!screen.locked) {
                                screen.soundLibButton.performClick();
                            }
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 处理单击事件
                if (soundClickListener != null) {
                    int x = (int) e.getX();
                    int y = (int) e.getY();
                    final int hits = findTouchedIndex(LvmuDragRelativeLayout.this,x,y);
                    if (((LvmuDragListener)soundClickListener).screen.isPreviewHidden && hits >= 0) {

                        // 包含触摸区域
                        ((LvmuDragListener)soundClickListener).screen.playSound(hits);

                    }
                }
                return true;
            }
        });
    }

    // 处理触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Euclidean distance between pointers 0 and 1, used as the pinch span; it needs at least two
     * pointers down. Example: (100,100) and (400,500) give 500.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts in mode 1, and all per-gesture flags are cleared before
                // being recomputed below.
                touchMode = 1;
                touchOnCamera = false;
                inTopArea = false;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                translationX = cameraView.getTranslationX();
                translationY = cameraView.getTranslationY();
                scale = cameraView.getScaleX();

                float currentX = lastRawX;
                float currentY = lastRawY;

                Rect cameraViewRect = new Rect();
                // getGlobalVisibleRect gives screen coordinates, which is why the raw touch point,
                // not the view-relative one, is tested against it.
                cameraView.getGlobalVisibleRect(cameraViewRect);
                if (cameraViewRect.contains((int) currentX, (int) currentY)) {
                    touchOnCamera = true;
                }

                Rect soundViewRect = new Rect();
                soundView.getGlobalVisibleRect(soundViewRect);
                if (soundViewRect.contains((int) currentX, (int) currentY)) {

                }

                // Uses the same band as topThreshold but recomputes it on every down. A press at
                // or above it counts as a top-area tap.
                float yThreshold = (float) (getTop() + AppUtils.getStatusBarHeight()) + AppUtils.dpToPx(53);

                if ((float) lastRawY <= yThreshold) {
                    inTopArea = true;
                }

                // 在顶部区域按下时累计点击次数
                if (tapCount < maxTapCount && inTopArea) {
                    tapCount++;
                }

                // Only the first tap of a series arms the reset timer. Later taps only raise
                // tapCount, and the task sees the total when it fires. Example: three downs within
                // 400 ms leave tapCount at 3, so the view returns to scale 1 and zero translation.
                // Two downs call slideListener.c(), and one down only clears the count.
                if (inTopArea && 1 == (long) tapCount) {
                    final Timer resetTimer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the Timer's own thread, so the work is posted to
                            // the main-looper handler before it touches views.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Already on the main thread, so the actions run here.
                                    if (tapCount > 0) {
                                        if (tapCount == 3) {
                                            // 恢复默认位置
                                            translationX = 0;
                                            translationY = 0;
                                            scale = 1;
                                            cameraView.setScaleX(1.0f);
                                            cameraView.setScaleY(scale);
                                            cameraView.setTranslationX(translationX);
                                            cameraView.setTranslationY(translationY);
                                        } else if (tapCount == 2) {
                                            slideListener.c();
                                        }
                                    }
                                    tapCount = 0; // 逻辑完成了，要清零
                                }
                            });
                            // Cancelling the one-shot Timer from its own task ends its thread. The
                            // next series creates a new Timer.
                            resetTimer.cancel();
                        }
                    };

                    tapResetTimer = resetTimer;
                    tapResetTimer.schedule(timerTask, tapTimeout);

                }

                // Only a press that starts on the camera view can become a drag. It must stay down
                // 500 ms with no second pointer and no move of more than 10 px.
                if (touchOnCamera) {
                    // 设置长按定时器
                    longPressTimer = new Timer();
                    TimerTask longPressTask = new TimerTask() {
                        @Override
                        public void run() {
                            // 长按后进入拖动模式
                            touchMode = 2;
                        }
                    };
                    longPressTimer.schedule(longPressTask, 500); // 设置长按超时时间

                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to pinch mode and drops any pending long press, so a
                // pinch cannot turn into a drag. The starting span is recorded for the ratio
                // computed in ACTION_MOVE.
                touchMode = 3;
                if (longPressTimer != null) {
                    longPressTimer.cancel();
                    longPressTimer = null;
                }
                lastSpanDistance = spacing(event);
                double delta_x = (event.getX(0) - event.getX(1));
                double delta_y = (event.getY(0) - event.getY(1));
                double radians = Math.atan2(delta_y, delta_x);
                float lastRotation = (float) Math.toDegrees(radians);
                break;
            case MotionEvent.ACTION_MOVE:
                float newX = event.getRawX();
                float newY = event.getRawY();
                // A drag adds the raw delta since the previous move to the translation, then
                // advances lastRawX and lastRawY so each move applies only its own step.
                if (touchMode == 2) {
                    float deltaX = newX - lastRawX;
                    float deltaY = newY - lastRawY;
                    translationX += deltaX;
                    translationY += deltaY;
                    cameraView.setTranslationX(translationX);
                    cameraView.setTranslationY(translationY);
                    lastRawX = newX;
                    lastRawY = newY;
                } else if (touchMode == 3) {
                    // A pinch multiplies scale by the ratio of the new span to the previous one,
                    // applies it to both axes and keeps the new span. Example: spans 200 then 220
                    // give 1.1, so scale 1.5 becomes 1.65.
                    float newSpan = spacing(event);
                    float span = newSpan / lastSpanDistance;
                    scale *= span;
                    cameraView.setScaleX(scale);
                    cameraView.setScaleY(scale);
                    lastSpanDistance = newSpan;
                }


                // Moving more than 10 px from the last recorded point cancels a pending long
                // press, so a moving finger does not later flip into drag mode.
                if (Math.abs(newX - lastRawX) > 10 || Math.abs(newY - lastRawY) > 10) {
                    // 取消长按定时器
                    if (longPressTimer != null) {
                        longPressTimer.cancel();
                        longPressTimer = null;
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                float dragEndX = event.getRawX();
                float dragEndY = event.getRawY();

                // A swipe is classified only when the gesture stayed in mode 1 and
                // slideListener.g() is true. The larger axis wins and must exceed 25 px. Example:
                // down at (500, 100) and up at (580, 120) gives 80 > 20, a right swipe. With 100
                // above topThreshold that calls a(), otherwise e(). Left swipes pick f() or d()
                // the same way, while down calls h() and up calls b() at any height.
                float deltaX = Math.abs(dragEndX - lastRawX);
                float deltaY = Math.abs(dragEndY - lastRawY);
                if (touchMode == 1) {
                    if(slideListener.g()) {
                        if (dragEndX - lastRawX > 0.0f && deltaX > deltaY && deltaX > 25.0f) {
                            // 向右滑动
                            if (lastRawY < topThreshold) {
                                slideListener.a();
                            } else {
                                slideListener.e();
                            }
                        } else if (dragEndX - lastRawX < 0.0f && deltaX > deltaY && deltaX > 25.0f) {
                            // 向左滑动
                            if (lastRawY < topThreshold) {
                                slideListener.f();
                            } else {
                                slideListener.d();
                            }
                        } else if (dragEndY - lastRawY > 0.0f && deltaY > deltaX && deltaY > 25.0f) {
                            // 向下滑动
                            slideListener.h();
                        } else if (dragEndY - lastRawY < 0.0f && deltaY > deltaX && deltaY > 25.0f) {
                            // 向上滑动
                            slideListener.b();
                        }
                    }
                }

                // 取消长按定时器
                if (longPressTimer != null) {
                    longPressTimer.cancel();
                    longPressTimer = null;
                }

                // Full reset, so the next ACTION_DOWN starts from a clean state.
                touchMode = 0;
                touchOnCamera = false;
                inTopArea = false;


                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger of a pinch drops to mode 0, so the remaining finger neither
                // keeps scaling nor drags until a fresh down.
                touchMode = 0;
                break;
        }
        return true;
    }

    public void setCameraView(Camera2GLSurfaceView cameraView) {
        this.cameraView = cameraView;
    }

    public void setOnSlideListener(PanelListenerBuilder slideListener) {
        this.slideListener = slideListener;
    }

    public void setSoundClickListener(SoundClickListener soundClickListener) {
        this.soundClickListener = soundClickListener;
    }

    /**
     * itemRects of this view are the hit areas that findTouchedIndex tests.
     */
    public void setSoundView(SoundRecyclerView soundView) {
        this.soundView = soundView;
    }


    /**
     * Declares no methods. The gesture handlers cast the stored listener to LvmuDragListener, so
     * the object set here must be one.
     */
    public interface SoundClickListener {


    }

    /**
     * Constructor used when the layout is inflated from XML.
     */
    public LvmuDragRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        topThreshold = getTop() + AppUtils.getStatusBarHeight() + AppUtils.dpToPx(53);
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (soundClickListener != null) {
                    int x = (int) e.getX();
                    int y = (int) e.getY();
                    final int hits = findTouchedIndex(LvmuDragRelativeLayout.this,x,y);
                    if (hits != -1){
                        if (hits < 0){
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            LvmuPanelWindow.Host callback = screen.host;
                            if (callback != null && !screen.locked) {
                                LvmuListener panelCallback = (LvmuListener) callback;
                                if (hits == -2) {
                                    panelCallback.activity.controller.socketBean.setMode(1);
                                } else if (hits == -5) {
                                    panelCallback.activity.controller.socketBean.setMode(2);
                                } else if (hits == -8) {
                                    panelCallback.activity.controller.socketBean.setMode(0);
                                }
                            }
                        } else {
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            if (!screen.locked) {
                                screen.playSound(hits);
                            }
                        }
                    } else {
                        float bottomViewH = getResources().getDimension(R.dimen.lvmu_bottom_toolbar_height);;
                        Rect r1 = new Rect(0, (int) ((float) getHeight() - bottomViewH), (int) (((float) getRight()/(float) 3.0)), getBottom());
                        Rect r2 = new Rect((int) (((float) getRight()/(float) 3.0)*(float) 2.0), (int) ((float) getHeight() - bottomViewH), getRight(), getBottom());
                        Rect r3 = new Rect((int) (((float) getRight()/(float) 3.0)*(float) 1.0), (int) ((float) getHeight() - bottomViewH), (int) (((float) getRight()/(float) 3.0)*(float) 2.0), getBottom());
                        if (r1.contains(x, y)){
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            LvmuPanelWindow.Host callback = screen.host;
                            if (callback != null && !screen.locked) {
                                ((LvmuListener) callback).activity.toggleMute();
                            }
                        } else if (r2.contains(x, y)){
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            if (!screen.locked) {
                                screen.stopSound();
                            }
                        } else if (r3.contains(x, y)){
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            if (!screen.locked) {
                                screen.soundLibButton.performClick();
                            }
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 处理单击事件
                if (soundClickListener != null) {
                    int x = (int) e.getX();
                    int y = (int) e.getY();
                    final int hits = findTouchedIndex(LvmuDragRelativeLayout.this,x,y);
                    if (((LvmuDragListener)soundClickListener).screen.isPreviewHidden && hits >= 0) {
                        // 包含触摸区域
                        ((LvmuDragListener)soundClickListener).screen.playSound(hits);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Constructor for inflation with a default style attribute.
     */
    public LvmuDragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        topThreshold = getTop() + AppUtils.getStatusBarHeight() + AppUtils.dpToPx(53);
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (soundClickListener != null) {
                    int x = (int) e.getX();
                    int y = (int) e.getY();
                    final int hits = findTouchedIndex(LvmuDragRelativeLayout.this,x,y);
                    if (hits != -1){
                        if (hits < 0){
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            LvmuPanelWindow.Host callback = screen.host;
                            if (callback != null && !screen.locked) {
                                LvmuListener panelCallback = (LvmuListener) callback;
                                if (hits == -2) {
                                    panelCallback.activity.controller.socketBean.setMode(1);
                                } else if (hits == -5) {
                                    panelCallback.activity.controller.socketBean.setMode(2);
                                } else if (hits == -8) {
                                    panelCallback.activity.controller.socketBean.setMode(0);
                                }
                            }
                        } else {
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            if (!screen.locked) {
                                screen.playSound(hits);
                            }
                        }
                    } else {
                        float bottomViewH = getResources().getDimension(R.dimen.lvmu_bottom_toolbar_height);;
                        Rect r1 = new Rect(0, (int) ((float) getHeight() - bottomViewH), (int) (((float) getRight()/(float) 3.0)), getBottom());
                        Rect r2 = new Rect((int) (((float) getRight()/(float) 3.0)*(float) 2.0), (int) ((float) getHeight() - bottomViewH), getRight(), getBottom());
                        Rect r3 = new Rect((int) (((float) getRight()/(float) 3.0)*(float) 1.0), (int) ((float) getHeight() - bottomViewH), (int) (((float) getRight()/(float) 3.0)*(float) 2.0), getBottom());
                        if (r1.contains(x, y)){
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            LvmuPanelWindow.Host callback = screen.host;
                            if (callback != null && !screen.locked) {
                                ((LvmuListener) callback).activity.toggleMute();
                            }
                        } else if (r2.contains(x, y)){
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            if (!screen.locked) {
                                screen.stopSound();
                            }
                        } else if (r3.contains(x, y)){
                            LvmuPanelWindow screen = ((LvmuDragListener)soundClickListener).screen;
                            if (!screen.locked) {
                                screen.soundLibButton.performClick();
                            }
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 处理单击事件
                if (soundClickListener != null) {
                    int x = (int) e.getX();
                    int y = (int) e.getY();
                    final int hits = findTouchedIndex(LvmuDragRelativeLayout.this,x,y);
                    if (((LvmuDragListener)soundClickListener).screen.isPreviewHidden && hits >= 0) {
                        // 包含触摸区域
                        ((LvmuDragListener)soundClickListener).screen.playSound(hits);
                    }
                }
                return true;
            }
        });
    }
}
