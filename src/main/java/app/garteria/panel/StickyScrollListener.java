/*
 * Scroll listener that calls updateStickyView(false) on its StickyHeaderLayout on each scroll
 * step, but only while that layout's sticky flag is set.
 */
package app.garteria.panel;

import androidx.recyclerview.widget.RecyclerView;

import net.garrinix.cuthome.modul.lvmu.widget.StickyHeaderLayout;

public class StickyScrollListener extends RecyclerView.OnScrollListener {

    public final StickyHeaderLayout layout;

    public StickyScrollListener(StickyHeaderLayout layout) {

        super();

        this.layout = layout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i1) {

        if(this.layout.sticky)
            this.layout.updateStickyView(false);
    }
}
