package net.garrinix.cuthome.modul.lvmu;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 音效九宫格。每次布局后记录各格子相对根视图（面板的拖动布局）的区域，
 * 供 LvmuDragRelativeLayout 把点击坐标换算成音效下标。它自己不接收触摸，
 * 触摸交给拖动布局（拖动、缩放画面）。
 */
public class SoundRecyclerView extends RecyclerView {

    public List<Rect> itemRects = new ArrayList<>();

    public SoundRecyclerView(Context context) {
        super(context);
    }

    public SoundRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SoundRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateItemRects();
    }

    public void updateItemRects() {
        List<Rect> rects = new ArrayList<>();
        int[] root = new int[2];
        getRootView().getLocationInWindow(root);
        int[] location = new int[2];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getLocationInWindow(location);
            int left = location[0] - root[0];
            int top = location[1] - root[1];
            rects.add(new Rect(left, top, left + child.getWidth(), top + child.getHeight()));
        }
        itemRects = rects;
    }
}
