/*
 * Lets the user reorder videos in a RecyclerView by dragging, and remove one by dropping it above
 * the list, inside the horizontal span of a host view. onMove keeps the list in step with the
 * adapter. onChildDraw detects the removal zone, clamps the dragged item vertically and, once the
 * item is released there, opens a confirm dialog whose confirm button gets a DeleteVideoListener.
 * listener must be set by the caller as a SaveVideoStateListener, because the callbacks cast it;
 * it hears when a drag starts, when the item enters or leaves the zone and when the drag ends.
 * pendingDelete carries the release over to onChildDraw.
 */
package app.video.ui;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoAdapter;
import app.ui.listener.DeleteVideoListener;
import app.ui.listener.SaveVideoStateListener;
import app.util.AppUtils;

import java.util.Collections;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.ui.activity.SaveVideoActivity;

public class VideoItemMoveCallback extends ItemTouchHelper.Callback {
    /**
     * Set when ItemTouchHelper asks for the animation that follows a release; cleared in clearView
     * and after a removal prompt. onChildDraw prompts only while it is true.
     */
    public boolean pendingDelete;
    public DragListener listener;
    /**
     * Reordered in place by onMove; its indices are taken to match adapter positions.
     */
    public List<VideoInfo> videos;
    public VideoAdapter adapter;
    /**
     * Stays 0 unless the layout manager is a GridLayoutManager, where 15 combines UP, DOWN, LEFT
     * and RIGHT.
     */
    public int dragFlags;
    public View hostView;
    /**
     * hostView receives the message layout, and its width sets the horizontal bounds of the
     * removal zone.
     */
    public VideoItemMoveCallback(VideoAdapter adapter, List<VideoInfo> videos, NestedScrollView scrollView, View messageLayout){
        this.adapter = adapter;
        this.videos = videos;
        this.hostView = messageLayout;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags begin only when started explicitly through ItemTouchHelper.startDrag, not on long
        // press.
        return false;
    }

    public interface DragListener{
        void setPendingState(boolean pending);

        void updateSubmitButton(boolean loading);
    }
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager)
            dragFlags = 15;
        // Swipe flags are 0, so items cannot be swiped and onSwiped is not reached.
        return makeMovementFlags(dragFlags,0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Moves the item by swapping neighbours one step at a time, which shifts each item in
        // between by one; e.g. [A,B,C,D] from 1 to 3: swap(1,2) gives [A,C,B,D], then swap(2,3)
        // gives [A,C,D,B].
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if(fromPosition < toPosition)
        for(int i = fromPosition;i < toPosition;i++)
            Collections.swap(videos,i,i+1);
        else
        for(int i = fromPosition;i > toPosition;i--)
            Collections.swap(videos,i,i-1);
        // Reports the same move to the adapter; returning true accepts it.
        adapter.notifyItemMoved(fromPosition,toPosition);
        return true;
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // ItemTouchHelper calls this when it starts an animation after the item is let go, so the
        // flag marks that a drop in the zone should prompt for removal.
        pendingDelete = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 2 is ItemTouchHelper.ACTION_STATE_DRAG, so the listener is told that a drag has begun.
        if (2 == actionState && null != listener) {
            ((SaveVideoStateListener)listener).setPendingState(true);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Restores full opacity and rebinds every row so the rows match the reordered list, then
        // resets the listener's button and pending state.
        viewHolder.itemView.setAlpha(1.0f);
        adapter.notifyDataSetChanged();
        if(null != listener) {
            ((SaveVideoStateListener)listener).updateSubmitButton(false);
            ((SaveVideoStateListener)listener).setPendingState(false);
        }
        pendingDelete = false;
        if(null != listener) {
            SaveVideoStateListener _listener = (SaveVideoStateListener) listener;
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Without a listener or a host view it returns before super.onChildDraw, so no drag offset
        // is drawn.
        if(null == listener || null == hostView)
            return;
        int hostWidth = hostView.getWidth();
        int hostHeight = hostView.getHeight();
        AppUtils.dpToPx(10.0F);
        // Where the item's top and left edges would be with the drag offset, in the RecyclerView's
        // coordinates.
        float ipm = viewHolder.itemView.getTop() + dY;
        float jpm = viewHolder.itemView.getLeft() + dX;

        // 拖到列表上方、宿主视图范围内时视为进入删除区域
        if(ipm <= -viewHolder.itemView.getHeight() / 1.5f && jpm >= (recyclerView.getWidth() - hostWidth)/2f && jpm <= (recyclerView.getWidth() - hostWidth)/2f + hostWidth - viewHolder.itemView.getWidth()){
            ((SaveVideoStateListener)listener).updateSubmitButton(true);
            // Reaching here means the item is in the zone; e.g. list 1080 wide, host 600 wide,
            // item 300 by 300: top must be at most -200 and left between 240 and 540. It acts only
            // after a release has set pendingDelete.
            if(pendingDelete){
                int position = viewHolder.getAdapterPosition();
                // A negative position means the holder is no longer bound to an adapter item, so
                // no prompt is shown.
                if(position >= 0){

                    SaveVideoActivity activity = ((SaveVideoStateListener)listener).activity;
                    // The video is read from the activity's videoList at the adapter position, so
                    // that list must be in adapter order.
                    VideoInfo video = activity.videoList.get(position);
                    /**
                     *确认是否移除该项
                     */
                    AlertDialog alertDialog= AppUtils.showConfirmDialog(activity);
                    TextView tvTitle = (TextView) alertDialog.findViewById(R.id.tvTitle);
                    TextView tvConfirm = (TextView)alertDialog.findViewById(R.id.tvConfirm);
                    tvTitle.setText("是否确认移除该项？");
                    // Confirmation is handed to DeleteVideoListener with the video, its position
                    // and the dialog; nothing here removes the item.
                    tvConfirm.setOnClickListener(new DeleteVideoListener(activity,video,position,alertDialog));
                }

                // The prompt ends this drag's removal check: resetting state and clearing
                // pendingDelete stops later frames of the release animation from opening a second
                // dialog.
                if(null != listener) {
                    ((SaveVideoStateListener) listener).updateSubmitButton(false);
                    ((SaveVideoStateListener) listener).setPendingState(false);
                }
                pendingDelete = false;
                // Returns before super.onChildDraw, so this frame draws no offset.
                return;
            }
        }else {
            // 4 is View.INVISIBLE. Outside the zone the submit button is switched off, and an
            // invisible item also clears the pending state.
            if (4 == viewHolder.itemView.getVisibility()) {
                ((SaveVideoStateListener) listener).setPendingState(false);
            }
            ((SaveVideoStateListener) listener).updateSubmitButton(false);
        }
        // 限制拖动范围，不超出列表上下边界
        float ojm = ipm + viewHolder.itemView.getHeight();
        // Keeps the item between one item height above the list and the list's bottom edge; e.g.
        // top 100, height 300, dY -500 gives -400, below -300, so dY becomes -400 and the top
        // stops at -300.
        if(ipm < -viewHolder.itemView.getHeight())
            dY = - viewHolder.itemView.getHeight() - viewHolder.itemView.getTop();
        else if(ojm > recyclerView.getHeight())
            dY = recyclerView.getHeight() - viewHolder.itemView.getHeight() - viewHolder.itemView.getTop();
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
