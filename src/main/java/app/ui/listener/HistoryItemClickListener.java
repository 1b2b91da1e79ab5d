/*
 * Handles taps on history records. In select mode a tap toggles the record's checked flag. The
 * header label then reads "删除" (delete) once anything is checked and goes back to "全选" (select
 * all) when the last check is cleared. Outside select mode the tap opens SaveVideoActivity for
 * that record's id.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;
import net.garrinix.cuthome.ui.activity.SaveVideoActivity;

public class HistoryItemClickListener implements OnItemClickListener {
    public final HistoryRecordListActivity activity;

    public HistoryItemClickListener(HistoryRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position indexes activity.records directly, so the adapter must show that same list in
        // the same order.
        HistoryRecordBean bean = activity.records.get(position);
        if (activity.recordAdapter.selectMode) {
            // 是否开启了编辑模式
            boolean isChecked = bean.isChecked();
            bean.setChecked(!isChecked);
            activity.recordAdapter.notifyItemChanged(position);

            // isChecked holds the state before the toggle. If true, this tap unchecked the item,
            // so the other records are scanned for any remaining check. If false, the item was
            // just checked, so at least one is checked and no scan is needed.
            if (isChecked) {
                boolean hasCheck = false;
                // 切换为不选择，则检查全部条目是否都是未选择的
                for (HistoryRecordBean item : activity.records) {
                    if (item.isChecked()) {
                        hasCheck = true;
                        break;
                    }
                }
                if (!hasCheck && !activity.selectAllText.getText().toString().equals("全选")) {
                    // 只有当两个文本不同时才设置，防止重复赋值
                    activity.selectAllText.setText("全选");
                }
            } else {
                if (!activity.selectAllText.getText().toString().equals("删除")) {
                    // 只有当两个文本不同时才设置，防止重复赋值
                    activity.selectAllText.setText("删除");
                }
            }
        } else {
            // 非编辑模式下打开该记录
            Intent intent = new Intent(activity, SaveVideoActivity.class);
            intent.putExtra("projectGroupId", bean.get_id());
            activity.startActivity(intent);
        }
    }
}
