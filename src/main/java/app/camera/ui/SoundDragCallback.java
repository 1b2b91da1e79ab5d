/*
 * Drives drag reordering in the sound library list. A long press puts SoundLibActivity into
 * modified mode and redraws the library adapter with animating set. After that, pressing down on
 * any item starts an ItemTouchHelper drag. A single press on an item reports onItemDown and then a
 * tap or a long press, so the first long press only enables dragging, and the drag begins on the
 * next press.
 */
package app.camera.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import h.a.a.touch.RecyclerTouchListener;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

public class SoundDragCallback extends RecyclerTouchListener {

    private final SoundLibActivity activity;

    private final ItemTouchHelper helper;

    public SoundDragCallback(SoundLibActivity activity, RecyclerView recyclerView, ItemTouchHelper helper) {
        super(recyclerView);
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onItemDown(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // getAdapterPosition returns -1 (NO_POSITION) while the item is being removed or layout is
        // pending, so negative positions are skipped.
        if (position >= 0) {
            // The adapter position indexes activity.sounds directly, so the list's order must
            // match sounds.
            SoundBean item = activity.sounds.get(position);
            if (item != null && activity.modified) {
                helper.startDrag(viewHolder);
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
        // do nothing
    }

    @Override
    public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
        // Only the first long press changes state; later ones while modified is true do nothing,
        // so the adapter is not rebound again.
        if (!activity.modified) {
            activity.modified = true;
            activity.libraryAdapter.animating = true;
            activity.libraryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEmptyAreaClick(MotionEvent e) {
        // do nothing
    }
}
