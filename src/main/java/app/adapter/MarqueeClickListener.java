package app.adapter;

import com.sunfusheng.marqueeview.MarqueeView;

import java.util.List;

/**
 * Keeps the owning HomeAdapter and the marquee's item list. Both are fixed at construction.
 */
public class MarqueeClickListener implements MarqueeView.b_2 {
    public final HomeAdapter owner;
    public final List items;

    public MarqueeClickListener(HomeAdapter owner, List items) {
        this.owner = owner;
        this.items = items;
    }
}
