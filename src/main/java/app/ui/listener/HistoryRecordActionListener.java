/*
 * Handles the action button of the history list. Outside select mode it closes the screen. In
 * select mode its label works as a two-step state: "全选" checks every record and changes the label
 * to "删除", and "删除" opens a confirm dialog whose red button runs BatchDeleteListener.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

/**
 * 历史记录列表操作监听器
 */
public class HistoryRecordActionListener implements View.OnClickListener {
    public final HistoryRecordListActivity activity;

    public HistoryRecordActionListener(HistoryRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.recordAdapter.selectMode) {
            String selectStr = activity.selectAllText.getText().toString();
            // The button's visible text is the state, so any other label does nothing here.
            if (selectStr.equals("全选")) {
                for (HistoryRecordBean item : activity.records) {
                    item.setChecked(true);
                }
                // The adapter is refreshed after the beans change so the checked marks redraw.
                activity.recordAdapter.notifyDataSetChanged();
                activity.selectAllText.setText("删除");
            } else if (selectStr.equals("删除")) {
                AlertDialog dialog = AppUtils.showConfirmDialog(this.activity);
                TextView desc = dialog.findViewById(R.id.confirm_desc);
                TextView confirm = dialog.findViewById(R.id.confirm_red);
                desc.setText("确认删除已选择的项目吗？");
                confirm.setOnClickListener(new BatchDeleteListener(activity, dialog));
            }
        } else {
            this.activity.finish();
        }
    }
}
