package app.ui.listener;

import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

public class HistoryLoadListener implements i.b.b.g.c {
    public final HistoryRecordListActivity activity;

    public HistoryLoadListener(HistoryRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.b.b.g.a task) {
        // Only when b() is true is the list refreshed; an empty record list first gets the
        // empty-view layout.
        if (task.b()) {
            if (activity.records.isEmpty()) {
                activity.recordAdapter.setEmptyView(2131493126);
            }
            activity.recordAdapter.notifyDataSetChanged();
            activity.refreshLayout.c();
        }
    }
}
