/*
 * Handles a pick from a history record's action menu. It closes the menu dialog, then position 0
 * opens a rename dialog and position 1 opens a delete confirmation. Each dialog's confirm button
 * is wired to a handler that reads the activity, the record bean and the dialog through this
 * listener's public fields.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

import app.base.ItemClickListener;
import app.util.AppUtils;

public class HistoryRecordActionListener2 implements ItemClickListener {
    public final HistoryRecordListActivity activity;
    public final AlertDialog dialog;
    public final HistoryRecordBean bean;

    public HistoryRecordActionListener2(HistoryRecordListActivity act, AlertDialog dlg, HistoryRecordBean bean2) {
        activity = act;
        dialog = dlg;
        bean = bean2;
    }

    @Override
    public void onItemClick(View v, Object item, int position) {
        // Only the position decides the action, and any other position just closes the menu; the
        // cast still requires item to be a String.
        String option = (String) item;

        dialog.dismiss();
        if (position == 0) {
            // The rename layout must contain edit_name, tv_title and btn_confirm, because the
            // lookups below return null otherwise.
            AlertDialog renameDialog = AppUtils.showPermissionDialog(activity);
            EditText content = renameDialog.findViewById(R.id.edit_name);
            TextView title = renameDialog.findViewById(R.id.tv_title);
            TextView btn_submit = renameDialog.findViewById(R.id.btn_confirm);

            title.setText("重命名名称");
            btn_submit.setOnClickListener(new HistoryRenameClickListener(this, content, renameDialog));
        } else if (position == 1) {
            AlertDialog confirmDialog = AppUtils.showConfirmDialog(activity);
            TextView title = confirmDialog.findViewById(R.id.tv_content);
            TextView btn_submit = confirmDialog.findViewById(R.id.btn_confirm);

            title.setText("确定删除该组吗？");
            btn_submit.setOnClickListener(new HistoryDeleteConfirmListener(this, confirmDialog));
        }
    }
}
