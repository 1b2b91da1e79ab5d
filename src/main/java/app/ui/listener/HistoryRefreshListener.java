/*
 * Pull-to-refresh listener for the history list that reloads by calling the activity's
 * loadRecords. The RefreshLayout passed in is not touched here, so nothing in this listener stops
 * the refresh indicator.
 */
package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

public class HistoryRefreshListener implements OnRefreshListener {

    public final HistoryRecordListActivity activity;

    public HistoryRefreshListener(HistoryRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.loadRecords();
    }
}
