/*
 * Handles a tap on a shape row. It ignores rows that have no adapter position and records the
 * tapped position as the adapter's selection. It then tells the listener and rebinds every row.
 */
package app.beauty.panel;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.beauty.ShapeItem;

public class ShapeItemClickListener implements View.OnClickListener {
    public final ShapeAdapter adapter;
    public final BaseViewHolder holder;
    public final ShapeItem item;

    public ShapeItemClickListener(ShapeAdapter adapter, BaseViewHolder holder, ShapeItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, returned while the row is being removed or the adapter
        // is updating.
        if (position == -1) { return;
        }
        adapter.selectedPosition = position;
        if (adapter.listener != null) {
            adapter.listener.onShapeSelect(item);
        } adapter.notifyDataSetChanged();
    }
}
