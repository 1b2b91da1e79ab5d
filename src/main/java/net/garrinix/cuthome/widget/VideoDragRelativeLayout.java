/*
 * Lets the user drag a child video up and down inside this layout while dragEnabled is true.
 * onFinishInflate takes the second child as the video and adds a hidden hint view. Each move
 * beyond the threshold gives the video and the hint the same new bounds. A VideoEditFrame parent
 * is told when the video's center is snapped, so it can draw its guide lines.
 */
package net.garrinix.cuthome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.helper.player.VideoView;

public class VideoDragRelativeLayout extends RelativeLayout {

    /**
     * Set in onFinishInflate only when the child at index 1 is a VideoView; every applied move
     * reads its bounds.
     */
    public VideoView videoView;

    //是否允许拖动
    public boolean dragEnabled = false;

    /**
     * Last touch position. It is reset on every applied move, so each move applies only the step
     * since the last applied move.
     */
    public float lastY, lastX;


    /**
     * Shown while a drag is in progress and hidden on release or cancel. Each applied move gives
     * it the same size and margins as the video.
     */
    public View dragHintView;

    public VideoDragRelativeLayout(Context context) {
        super(context);
        initView();
    }

    public VideoDragRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoDragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {

    }

    private void setParentOut(boolean clip){
        setClipChildren(clip);
        if(getParent() != null){
            ViewGroup parent = (ViewGroup) getParent();
            parent.setClipChildren(clip);
            if(parent.getParent() != null){
                ViewGroup parent3 = (ViewGroup) parent.getParent();
                parent3.setClipChildren(clip);
            }
        }
    }

    /**
     * Does nothing unless the direct parent is a VideoEditFrame. It sets dragLayout before the
     * flag, so the frame always measures its lines from this layout, then invalidates so the frame
     * redraws at once.
     */
    private void setParentShowLines(boolean showLines){
        if(getParent() != null){
            if(getParent() instanceof VideoEditFrame){
                VideoEditFrame videoEditFrame = (VideoEditFrame) getParent();
                videoEditFrame.dragLayout = this;
                videoEditFrame.showLines = showLines;
                videoEditFrame.invalidate();
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The video must be the second child; otherwise videoView stays unset and no hint view is
        // created.
        View view = getChildAt(1);

        if(view != null && view instanceof VideoView){
            videoView = (VideoView) view;

            dragHintView = new View(getContext());
            dragHintView.setBackgroundResource(R.drawable.video_drag_bg);
            addView(dragHintView);
            dragHintView.setVisibility(GONE);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    videoView.getWidth(), videoView.getHeight());
            dragHintView.setLayoutParams(params);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //测量所有的子控件，如果不添加会导致子控件无法显示
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // getDefaultSize returns the spec size for AT_MOST and EXACTLY and the suggested minimum
        // only for UNSPECIFIED, so this layout takes the full size its parent allows.
        int minWidht = RelativeLayout.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int minHeight = RelativeLayout.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        //设置自己的宽高
        setMeasuredDimension(minWidht, minHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return dragEnabled ? onTouchEventMove(event) : super.onTouchEvent(event);

    }

    private boolean onTouchEventMove(MotionEvent event) {
        // getAction is not masked, so secondary-pointer down and up actions match no case and go
        // straight to the base handler.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY  =event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = event.getX() - lastX;
                float offsetY = event.getY() - lastY;

                // Moves of one pixel or less on both axes leave lastX and lastY unchanged, so
                // small steps add up until one passes the threshold.
                if (Math.abs(offsetX) > 1 || Math.abs(offsetY) > 1) {

                    dragHintView.setVisibility(VISIBLE);


                    // Left and right stay fixed, so the video moves only vertically; e.g. top 100,
                    // height 200 and a 20px downward step give t = 120 and b = 320.
                    int l = videoView.getLeft();
                    int r = videoView.getRight();
                    int t = (int) (videoView.getTop()+offsetY);
                    int b = t + videoView.getHeight();

                    float videoCenterY = t + videoView.getHeight() / 2f;
                    float parentCenterY = getHeight() / 2f;

                    // Snaps when the new center is within 6px of this layout's center: with a
                    // height of 440 the center is 220, and a new top of 118 gives a center of 218,
                    // so t becomes 120 and b becomes 320.
                    if(videoCenterY > parentCenterY - 6 && videoCenterY < parentCenterY + 6){
                        //吸附到垂直居中，显示警戒线
                        t = (int) (parentCenterY - videoView.getHeight() / 2f);
                        b = (int) (parentCenterY + videoView.getHeight() / 2f);
                        setParentShowLines(true);
                    }else {
                        //关闭警戒线
                        setParentShowLines(false);
                    }

                    // With all four parent-align rules and an exact size, the margins alone fix
                    // the position: l and t on the left and top, and the gaps to this layout's
                    // edges on the right and bottom.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(r - l, b - t);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
                    int marginRight = getWidth() - r;
                    int marginBottom = getHeight() - b;
                    params.setMargins(l, t, marginRight, marginBottom);
                    videoView.setLayoutParams(params);


                    RelativeLayout.LayoutParams dragHintViewParams = new RelativeLayout.LayoutParams(r - l, b - t);
                    dragHintViewParams.setMargins(l, t, marginRight, marginBottom);
                    dragHintView.setLayoutParams(dragHintViewParams);


                    lastX = event.getX();
                    lastY = event.getY();
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragHintView.setVisibility(GONE);
                setParentShowLines(false);
                break;
        }
        // Later MOVE events of the gesture reach this view only if the base handler returned true
        // for ACTION_DOWN, which View does when the view is clickable.
        return super.onTouchEvent(event);
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }


    /**
     * 滑动事件监听接口
     */
    public interface OnSlideListener {
    }
    public void setOnSlideListener(OnSlideListener onSlideListener){
    }

}
