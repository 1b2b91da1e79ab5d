/*
 * Receives the result of an asynchronous greenDAO history load. It copies the records carried by
 * the HistoryLoadRunnable parameter into the activity's list, then refreshes the adapter and ends
 * the pull-to-refresh.
 */
package app.ui.listener;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

public class HistoryLoadListener implements AsyncOperationListener {
    public final HistoryRecordListActivity activity;

    public HistoryLoadListener(HistoryRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation task) {
        // Only on success is the list refreshed; an empty record list first gets the
        // empty-view layout.
        if (task.isCompletedSucessfully()) {
            activity.records.clear();
            // The operation's parameter must be the HistoryLoadRunnable whose loaded list holds
            // the query result; any other type throws ClassCastException.
            activity.records.addAll(((HistoryLoadRunnable) task.getParameter()).loaded);
            if (activity.records.isEmpty()) {
                activity.recordAdapter.setEmptyView(R.layout.empty_history_record);
            }
            activity.recordAdapter.notifyDataSetChanged();
            activity.refreshLayout.finishRefresh();
        }
    }
}
