/*
 * Supports drag-to-reorder in a sound RecyclerView through ItemTouchHelper: each move is applied
 * to the shared sounds list by adjacent swaps and then reported to the adapter. Long-press
 * dragging and swiping are both disabled, so a drag begins only when code calls startDrag on the
 * helper. Grid layouts allow dragging in four directions; other layouts allow only up and down.
 */
package app.camera.ui;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.garteria.adapter.SoundTitleAdapter;

import java.util.Collections;
import java.util.List;

import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

/**
 * 声音排序回调
 * 继承自ItemTouchHelper.Callback，实现拖拽排序功能
 * 用于RecyclerView中拖拽调整声音顺序
 */
public class SoundReorderCallback extends ItemTouchHelper.Callback {
    // 适配器实例
    public SoundTitleAdapter adapter;
    // 声音数据列表
    public List<SoundBean> sounds;
    // 排序监听器
    public ReorderListener listener;

    /**
     * 构造函数
     * @param adapter 适配器实例
     * @param sounds 声音数据列表
     */
    public SoundReorderCallback(SoundTitleAdapter adapter, List<SoundBean> sounds) {
        this.adapter = adapter;
        this.sounds = sounds;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Returning false means ItemTouchHelper never starts a drag by itself, for example from a
        // drag handle's touch.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid and staggered grid layouts can move an item sideways into a neighbouring cell, so
        // they also get LEFT and RIGHT.
        if (layoutManager instanceof GridLayoutManager ||
                layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Swipe flags are zero, which matches isItemViewSwipeEnabled returning false.
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Successive adjacent swaps shift the items in between: moving from 1 to 3 in [a,b,c,d]
        // gives [a,c,b,d] and then [a,c,d,b].
        if (fromPosition < toPosition) {
            for (int index = fromPosition; index < toPosition; index++) {
                Collections.swap(sounds, index, index + 1);
            }
        } else {
            for (int index = fromPosition; index > toPosition; index--) {
                Collections.swap(sounds, index, index - 1);
            }
        }
        // sounds must be the exact list the adapter displays, with adapter positions equal to list
        // indexes, or the rows and the data drift apart.
        adapter.notifyItemMoved(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move took place, so it keeps tracking the
        // dragged item at its new position.
        return true;
    }

    /**
     * Swiping is disabled by the movement flags, so this is never reached.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The call to super restores the dropped item view's translation and elevation once the
        // drag ends.
        super.clearView(recyclerView, viewHolder);
        ReorderListener listener = this.listener;
        if (listener != null) {
            // 仅做类型转换，结果未被使用
            SoundLibListener handler = (SoundLibListener) listener;
        }
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    /**
     * 重排序监听器接口
     */
    public interface ReorderListener {
    }
}
