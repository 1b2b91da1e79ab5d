/*
 * Share action on the save-image screen, gated on isGenerateDone. Once generation is done, it
 * opens a GroupNameDialog; when that dialog reports an insertion, SaveImageActivity is closed and
 * its tasks are cleared. Before generation is done, it shows a short toast and opens nothing.
 */
package app.ui.listener;

import android.view.View;

import app.promo.GroupNameDialog;
import app.util2.ToastUtils;
import net.garrinix.cuthome.ui.activity.SaveImageActivity;

public class SaveImageShareListener implements View.OnClickListener {

    public final SaveImageActivity activity;

    public SaveImageShareListener(SaveImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isGenerateDone) {
            GroupNameDialog groupNameDialog = new GroupNameDialog(activity, new GroupNameDialog.InsertListener() {

                @Override
                public void onInserted() {
                    SaveImageActivity.closeAndClearTasks(activity);
                }
            });
            groupNameDialog.showCreateGroupDialog();
        } else {
            ToastUtils.showShortToast(activity, "\u8bf7\u70b9\u51fb\u4e0a\u65b9\u4fdd\u5b58\uff0c\u518d\u6267\u884c\u6b64\u64cd\u4f5c\uff01");
        }
    }
}
