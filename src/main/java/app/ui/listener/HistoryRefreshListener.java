package app.ui.listener;

import b.p.a.a.b.i_2;
import b.p.a.a.f.c;
import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

public class HistoryRefreshListener implements c {

    public final HistoryRecordListActivity activity;

    public HistoryRefreshListener(HistoryRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i_2 refreshLayout) {
        // Every call reloads the whole record list.
        activity.loadRecords();
    }
}
