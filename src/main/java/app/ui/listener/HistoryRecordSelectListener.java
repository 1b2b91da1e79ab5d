/*
 * Click handler that flips the adapter's select mode, then asks the activity to update; the flag
 * changes before updateEditMode is called, so that call sees the new value.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

/**
 * 历史记录列表选择监听器
 */
public class HistoryRecordSelectListener implements View.OnClickListener {
    public final HistoryRecordListActivity activity;

    public HistoryRecordSelectListener(HistoryRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recordAdapter.selectMode = !activity.recordAdapter.selectMode;
        HistoryRecordListActivity.updateEditMode(activity);
    }
}
