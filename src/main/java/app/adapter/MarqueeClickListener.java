/*
 * Handles taps on items of a MarqueeView that shows notices. Each tap looks up the notice at the
 * tapped position and, when the notice has an outer link, opens it through the presenter held by
 * the owning HomeAdapter's callback.
 */
package app.adapter;

import android.widget.TextView;

import com.sunfusheng.marqueeview.MarqueeView;

import java.util.List;

import app.ui.home.PresenterHolder;
import net.garrinix.cuthome.bean.NoticeBean;

public class MarqueeClickListener implements MarqueeView.OnItemClickListener {
    public final HomeAdapter owner;
    /**
     * A raw list whose elements must be NoticeBean, indexed by the position MarqueeView reports.
     */
    public final List items;

    public MarqueeClickListener(HomeAdapter owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    /** A tapped notice opens its outer link in the web page; a notice without one does nothing. */
    @Override
    public void onItemClick(int position, TextView textView) {
        NoticeBean notice = (NoticeBean) items.get(position);
        String url = notice.getOuterUrl();
        if (url != null && !url.isEmpty()) {
            // owner.callback must be a PresenterHolder, or this cast throws a ClassCastException.
            PresenterHolder holder = (PresenterHolder) owner.callback;
            holder.presenter.openWebPage(url, notice.getTitle());
        }
    }
}
