/*
 * Handles a tap on a filter row. It stores the filter's label and row position in BeautyConfig's
 * preferences, moves the adapter's selection and notifies the listener. It then rebinds only the
 * previously and newly selected rows.
 */
package app.beauty.panel;

import android.content.SharedPreferences;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.beauty.FilterType;

public class FilterItemClickListener2 implements View.OnClickListener {
    public final FilterAdapter2 adapter;
    public final BaseViewHolder holder;
    public final FilterType item;

    public FilterItemClickListener2(FilterAdapter2 adapter, BaseViewHolder holder, FilterType item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, returned while the row is being removed or the adapter
        // is updating. Stopping here keeps that value out of the stored position.
        if (position == -1) { return;
        }
        BeautyConfig config = BeautyConfig.getInstance();
        String fileName = item.getLabel(adapter.getContext());
        SharedPreferences.Editor edit = config.prefs.edit();
        edit.putString("FILTER_NAME", fileName);
        edit.apply();
        // The same editor is applied a second time. That apply covers everything put so far, so
        // both "FILTER_NAME" and "FILTER_POSITION" get stored.
        edit.putInt("FILTER_POSITION", position);
        edit.apply();

        // The old index is kept before it is overwritten, so the old row loses its highlight.
        // Tapping the already selected row notifies that one row twice.
        int old = adapter.selectedPosition;
        adapter.selectedPosition = position;
        if (adapter.listener != null) {
            adapter.listener.onFilterSelect(item);
        } adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(adapter.selectedPosition);
    }
}
