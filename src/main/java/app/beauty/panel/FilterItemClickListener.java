/*
 * Handles a tap on a filter row. It records the row's current adapter position as selected,
 * reports the item to the adapter's listener if one is set, then redraws every row.
 */
package app.beauty.panel;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.beauty.BeautyType;

public class FilterItemClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final BaseViewHolder holder;
    public final BeautyType filterType;

    public FilterItemClickListener(FilterAdapter adapter, BaseViewHolder holder, BeautyType filterType) {
        this.adapter = adapter;
        this.holder = holder;
        this.filterType = filterType;
    }

    @Override
    public void onClick(View v) {
        int clickPos = holder.getAdapterPosition();

        // -1 is RecyclerView.NO_POSITION, which the holder returns when it has no valid position;
        // the click is ignored then.
        if (clickPos == -1) { // 范围检查
            return;
        }
        adapter.selectedPosition = clickPos;
        if (adapter.listener != null) {
            adapter.listener.onSelect(filterType);
        }
        // A full refresh is needed because both the old and the new selected rows change
        // appearance.
        adapter.notifyDataSetChanged();
    }
}
