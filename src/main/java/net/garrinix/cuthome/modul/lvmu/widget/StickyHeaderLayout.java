package net.garrinix.cuthome.modul.lvmu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garteria.adapter.ExpandableAdapterBase;
import app.garteria.adapter.SparseViewHolder;
import app.garteria.panel.ShowHeaderTask;
import app.garteria.panel.StickyDataObserver;
import app.garteria.panel.StickyScrollListener;

/**
 * 吸顶布局：包住一个使用 ExpandableAdapterBase 的 RecyclerView，
 * 把当前第一个可见分组的组头固定显示在顶部，下一组的组头到达时把它顶上去。
 */
public class StickyHeaderLayout extends FrameLayout {

    public RecyclerView recyclerView;
    public FrameLayout stickyLayout;
    public ExpandableAdapterBase observedAdapter;
    public SparseViewHolder stickyHolder;
    public int currentGroup = -1;
    public boolean sticky = true;
    private StickyDataObserver dataObserver;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RecyclerView && recyclerView == null) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new StickyScrollListener(this));
            stickyLayout = new FrameLayout(getContext());
            super.addView(stickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 列表数据变化后，布局完成时重建吸顶组头
     */
    public static void onDataChanged(StickyHeaderLayout layout) {
        layout.post(new ShowHeaderTask(layout));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateStickyView(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (observedAdapter != null && dataObserver != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        observedAdapter = null;
        dataObserver = null;
    }

    /**
     * @param imperative 为 true 时即使分组未变也重新绑定组头
     */
    public void updateStickyView(boolean imperative) {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof ExpandableAdapterBase)
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        ExpandableAdapterBase adapter = (ExpandableAdapterBase) recyclerView.getAdapter();
        if (observedAdapter != adapter) {
            if (observedAdapter != null && dataObserver != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            observedAdapter = adapter;
            dataObserver = new StickyDataObserver(this);
            adapter.registerAdapterDataObserver(dataObserver);
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int group = first < 0 ? -1 : adapter.locate(first)[0];
        if (!sticky || group < 0 || !adapter.hasHeader(group)) {
            stickyLayout.removeAllViews();
            stickyHolder = null;
            currentGroup = -1;
            return;
        }
        if (imperative || group != currentGroup || stickyHolder == null) {
            View header = LayoutInflater.from(getContext()).inflate(adapter.getHeaderLayout(group), stickyLayout, false);
            stickyHolder = new SparseViewHolder(header);
            adapter.onBindHeaderViewHolder(stickyHolder, group);
            stickyLayout.removeAllViews();
            stickyLayout.addView(header);
            currentGroup = group;
        }
        // 下一组的组头进入吸顶区域时，把当前组头向上推出
        float offset = 0;
        View next = manager.findViewByPosition(adapter.getGroupStartPosition(group + 1));
        if (next != null && next.getTop() < stickyLayout.getHeight()) {
            offset = next.getTop() - stickyLayout.getHeight();
        }
        stickyLayout.setTranslationY(offset);
    }
}
