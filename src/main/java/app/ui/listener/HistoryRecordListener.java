/*
 * Implements the adapter's HistoryRecordListener interface without declaring methods of its own,
 * and only keeps the activity it was given.
 */
package app.ui.listener;

import app.adapter.HistoryRecordAdapter;
import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

public class HistoryRecordListener implements HistoryRecordAdapter.HistoryRecordListener {
    @SuppressWarnings("unused")
    public final HistoryRecordListActivity activity;

    public HistoryRecordListener(HistoryRecordListActivity activity) {
        this.activity = activity;
    }
}
