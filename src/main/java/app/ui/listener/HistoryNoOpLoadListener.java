/*
 * Load-more listener for the history list whose callback is empty: reaching the bottom fetches
 * nothing, and the activity argument is ignored.
 */
package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

public class HistoryNoOpLoadListener implements OnLoadMoreListener {

    public HistoryNoOpLoadListener(HistoryRecordListActivity activity) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //滑动到底部不进行任何操作
    }
}
