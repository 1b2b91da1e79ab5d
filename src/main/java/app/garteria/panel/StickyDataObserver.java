/*
 * Adapter observer that forwards the change, range-change, insert and remove notifications to
 * StickyHeaderLayout.onDataChanged for the layout it was given.
 */
package app.garteria.panel;

import androidx.recyclerview.widget.RecyclerView;

import net.garrinix.cuthome.modul.lvmu.widget.StickyHeaderLayout;

public class StickyDataObserver extends RecyclerView.AdapterDataObserver {

    public final StickyHeaderLayout layout;

    public StickyDataObserver(StickyHeaderLayout layout) {

        super();

        this.layout = layout;
    }

    @Override
    public void onChanged() {

        StickyHeaderLayout.onDataChanged(this.layout);
    }

    /**
     * Position and count are not used; each range event is handled like a full change.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {

        StickyHeaderLayout.onDataChanged(this.layout);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {

        StickyHeaderLayout.onDataChanged(this.layout);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {

        StickyHeaderLayout.onDataChanged(this.layout);
    }
}
