/*
 * Handles a choice in a group's option list: position 0 opens a rename dialog wired to
 * RenameClickListener, position 1 opens a delete confirmation wired to DeleteConfirmListener, and
 * any other position only closes the list.
 */
package app.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.HistoryRecordBean;

import app.base.ItemClickListener;
import app.util.AppUtils;

public class GroupOptionListener implements ItemClickListener {
	public final HomeFragment2 owner;
	public final AlertDialog dialog;
	public final HistoryRecordBean record;

	public GroupOptionListener(HomeFragment2 owner, AlertDialog dialog, HistoryRecordBean record) {
		this.owner = owner;
		this.dialog = dialog;
		this.record = record;
	}

	@Override
	public void onItemClick(View view, Object item, int position) {
		String option = (String) item;
		// The option list closes before either follow-up dialog is shown, whatever position was
		// picked.
		dialog.dismiss();
		if (position == 0) {
			AlertDialog renameDialog = AppUtils.showPermissionDialog(owner.activity);
			EditText inputView = renameDialog.findViewById(R.id.filename_edit);
			TextView titleView = renameDialog.findViewById(R.id.dialog_title);
			titleView.setText("重命名名称");
			TextView confirmView = renameDialog.findViewById(R.id.dialog_confirm);
			confirmView.setOnClickListener(new RenameClickListener(this, inputView, renameDialog));
		} else if (position == 1) {
			AlertDialog confirmDialog = AppUtils.showConfirmDialog(owner.activity);
			TextView titleView = confirmDialog.findViewById(R.id.dialog_content);
			TextView confirmView = confirmDialog.findViewById(R.id.dialog_confirm);
			titleView.setText("确定删除该组吗？");
			// DeleteConfirmListener reads record and owner through this object to delete the group
			// and refresh the owner's list.
			confirmView.setOnClickListener(new DeleteConfirmListener(this, confirmDialog));
		}
	}
}
