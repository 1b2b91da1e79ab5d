/*
 * Asks the user for a group name, stores a new HistoryRecordBean with it through a greenDAO async
 * session, and then opens the photo picker for that group. The confirm click registers a
 * main-thread completion listener before queuing the insert, so the result can't be missed. When
 * the insert succeeds the InsertListener is told, the shared PhotoPickerSettings are reset and
 * pointed at the new record's id, and a new PhotoPicker starts picking. The input dialog closes as
 * soon as the insert is queued, before it completes.
 */
package app.promo;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import app.promo.picker.setting.PhotoPickerSettings;
import app.promo.picker.builder.PhotoPicker;
import app.util.AppUtils;
import app.util2.ImageLoader;
import app.util2.ToastUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.ui.activity.EditActivity;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

/**
 * 输入组名字弹窗
 */
public class GroupNameDialog {

    public Activity activity;

    public InsertListener listener;

    public GroupNameDialog(Activity activity, InsertListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 输入组名字弹框
     */
    public void showCreateGroupDialog() {
        // The dialog's layout must contain et_worksName and tv_confirm; the lookups below would
        // return null otherwise.
        AlertDialog input_name_dialog = AppUtils.showPermissionDialog(activity);
        EditText sentence = (EditText) input_name_dialog.findViewById(R.id.et_worksName);
        TextView confirm = (TextView) input_name_dialog.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = sentence.getText().toString();
                // Only a fully empty name is refused; a name made of spaces is accepted as is.
                if (name.isEmpty()) {
                    ToastUtils.showShortToast(activity, "请输入组名称");
                    return;
                }
                AbstractDaoSession session = App.daoSession;
                // Fails fast with a NullPointerException if the app's DAO session hasn't been set
                // up.
                Objects.requireNonNull(session);
                AsyncSession executor = session.startAsyncSession();
                // Delivered on the main thread, so the listener and the picker can use the
                // activity directly.
                executor.setListenerMainThread(new AsyncOperationListener() {
                    @Override
                    public void onAsyncOperationCompleted(AsyncOperation operation) {
                        // The operation's parameter is the inserted entity, which greenDAO gives
                        // the generated key after the insert, so get_id below returns the new
                        // row's id.
                        if (operation.isCompletedSucessfully() && operation.getParameter() != null) {
                            listener.onInserted();
                            HistoryRecordBean groupBean = (HistoryRecordBean) operation.getParameter();
                            Long id = groupBean.get_id();
                            ImageLoader loader = ImageLoader.getInstance();
                            if (PhotoPickerSettings.imageLoader != loader) {
                                PhotoPickerSettings.imageLoader = loader;
                            }
                            // The old picker is cleared before a new one replaces the shared
                            // instance.
                            PhotoPicker.clear();
                            PhotoPicker picker = PhotoPicker.instance = new PhotoPicker(activity, 3);
                            PhotoPickerSettings.authority = "net.garrinix.cuthome.fileprovider";
                            // The static settings outlive each pick, so the count is reset and the
                            // new record's id is set every time; otherwise an earlier group's
                            // values would carry over.
                            PhotoPickerSettings.selectedCount = 0;
                            PhotoPickerSettings.editActivityClass = EditActivity.class;
                            PhotoPickerSettings.recordId = id;
                            picker.pick(101);
                        }
                    }
                });
                HistoryRecordBean record = new HistoryRecordBean();
                record.setName(name);
                // One timestamp serves as both creation and update time, so a new group starts
                // with equal values.
                long now = System.currentTimeMillis();
                record.setCreateTime(now);
                record.setUpdateTime(now);
                executor.insert(record);
                input_name_dialog.dismiss();
            }
        });
    }

    /**
     * Told once the new group row has been written, before the photo picker opens.
     */
    public interface InsertListener {
        void onInserted();
    }
}
