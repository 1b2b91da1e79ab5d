/*
 * Click handler that closes the history record list by finishing the activity passed in at
 * construction.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

public class HistoryRecordFinishListener implements View.OnClickListener {
    public final HistoryRecordListActivity activity;

    public HistoryRecordFinishListener(HistoryRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
