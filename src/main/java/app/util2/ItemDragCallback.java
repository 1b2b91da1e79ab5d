/*
 * Drives drag and swipe for a product list in a RecyclerView through ItemTouchHelper. No movement
 * is allowed until dragEnabled is set. Dragging swaps entries in the host dialog's product list
 * one step at a time and notifies the adapter. When the gesture ends, the new order is saved
 * through an async greenDAO transaction and dragging is disabled again. The callbacks that use the
 * host (onMove, onSwiped, onSelectedChanged and clearView) cast it to ProductListHolder and read
 * its range dialog, so the host must be that type with range set.
 */
package app.util2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.garteria.fragment.ProductListHolder;
import app.garteria.fragment.ProductOrderUpdater;
import app.garteria.fragment.ProductSelectDialog;

import java.util.Collections;
import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

public class ItemDragCallback extends ItemTouchHelper.Callback {

    /**
     * The field is typed as the empty marker interface, but onMove, onSwiped, onSelectedChanged
     * and clearView cast it to ProductListHolder. Any other implementation fails with
     * ClassCastException as soon as a gesture reaches one of those callbacks.
     */
    public DragHost host;

    /**
     * onSwiped and clearView reset the flag through host.range.touchCallback, not through this
     * object directly. That reset reaches this instance only if touchCallback refers to it.
     */
    public boolean dragEnabled = false;
    
    public ItemDragCallback(DragHost callback) {
        host = callback;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return super.isLongPressDragEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return super.isItemViewSwipeEnabled();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!dragEnabled) {
            // Returning zero flags makes ItemTouchHelper ignore both drag and swipe for every row.
            return 0; // no movement until dragging is enabled
        }

        // Dragging is allowed in all four directions, so grid layouts work, while swiping is
        // horizontal only.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Rows of different view types are never swapped. Returning false leaves both rows where
        // they are.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        int fromIndex = source.getAdapterPosition();
        int toIndex = target.getAdapterPosition();

        ProductSelectDialog dialog = ((ProductListHolder) host).range;
        RecyclerView.Adapter adapter = dialog.adapter;
        List<ProductBean> productList = dialog.products;
        if (adapter != null && !productList.isEmpty()) {
            // Swapping neighbours one step at a time shifts the run between the two positions by
            // one, which matches notifyItemMoved. For example, moving from 1 to 3 swaps (1,2) then
            // (2,3): the item from 1 ends at 3, and the items from 2 and 3 move to 1 and 2.
            if (fromIndex < toIndex) {
                for (int i = fromIndex; i < toIndex; i++) {
                    Collections.swap(productList, i, i + 1);
                }
            } else {
                for (int i = fromIndex; i > toIndex; i--) {
                    Collections.swap(productList, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromIndex, toIndex);
        }

        // Returns true even when the list was left unchanged because the adapter was null or the
        // list was empty.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // A swipe does not remove the item. Notifying a change redraws the row back in place. The
        // NO_POSITION check skips the redraw while the adapter position is unknown.
        int position = viewHolder.getAdapterPosition();
        RecyclerView.Adapter adapter = ((ProductListHolder) host).range.adapter;
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
        ((ProductListHolder) host).range.touchCallback.dragEnabled = false;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        ProductListHolder listHolder = (ProductListHolder) host;
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Records the picked row's position when a drag or swipe starts. For states other than
            // idle, ItemTouchHelper passes the selected holder.
            listHolder.range.pageIndex = viewHolder.getAdapterPosition();
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        ProductListHolder listHolder = (ProductListHolder) host;
        // Runs when the gesture ends. The dropped item's final position is stored before the order
        // is persisted.
        listHolder.range.pendingIndex = viewHolder.getAdapterPosition();

        // save the new order inside a database transaction
        AbstractDaoSession daoSession = App.daoSession;
        // The updater runs inside a transaction on the async session, so this method can return
        // before the new order is written.
        AsyncSession executor = daoSession.startAsyncSession();
        ProductOrderUpdater updater = new ProductOrderUpdater(listHolder);
        executor.runInTx(updater);

        listHolder.range.touchCallback.dragEnabled = false;
    }

    public interface DragHost {
    }

}
