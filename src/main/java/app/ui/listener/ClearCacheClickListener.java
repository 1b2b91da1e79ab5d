/*
 * Asks for confirmation, then clears the app cache off the UI thread. The confirm button closes
 * the dialog and shows a loading state. A CPU-pool task then deletes the internal and external
 * cache directories, recomputes the size and sends it to the activity's handler.
 */
package app.ui.listener;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.ThreadPools;
import app.util.AppUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.ui.activity.SettingActivity;

public class ClearCacheClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog dialog = AppUtils.showConfirmDialog(activity);
        TextView content = (TextView) dialog.findViewById(R.id.dialog_confirm_content);
        TextView confirmButton = (TextView) dialog.findViewById(R.id.dialog_confirm_commit);
        content.setText("确认清除缓存吗？");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.statusHelper.showLoading("清除中");
                ThreadPools.getCpuPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // 删除内部存储和外部存储的缓存目录，再重新计算缓存大小
                        AppUtils.deleteDirectory(activity.getCacheDir());
                        AppUtils.deleteDirectory(activity.getExternalCacheDir());
                        // The size is measured again after deletion, so the setting shows what is
                        // really left rather than an assumed zero.
                        final String cacheValue = SettingActivity.calculateCacheSize(activity);
                        // Message.obtain takes a message from the system pool; the handler must
                        // branch on what == 2 and read the size string from obj.
                        Message msg = Message.obtain();
                        msg.what = 2;
                        msg.obj = cacheValue;
                        activity.handler.sendMessage(msg);
                    }
                });
            }
        });
    }
}
