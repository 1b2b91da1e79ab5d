/*
 * Saves a new description for one sound. Empty text is rejected with a toast; otherwise the
 * description is set on the sound, an async update is queued, and the dialog closes. On success, a
 * main-thread callback refreshes the row at the captured position, copies the text into the
 * libraryItems entry with the same _id, and refreshes that row too.
 */
package app.camera.ui;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;
import app.util2.ToastUtils;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

/**
 * 声音描述编辑监听器
 * 保存修改后的声音描述到数据库
 */
public class SoundDescEditListener implements View.OnClickListener {
    public final EditText descInput;
    public final SoundLibActivity activity;
    public final int position;
    public final SoundBean sound;
    public final AlertDialog dialog;

    public SoundDescEditListener(SoundLibActivity activity, EditText descInput, int position,
                                  SoundBean sound, AlertDialog dialog) {
        this.activity = activity;
        this.descInput = descInput;
        this.position = position;
        this.sound = sound;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String desc = descInput.getText().toString();
        // Only the empty string is rejected; whitespace-only text is saved.
        if (desc.isEmpty()) {
            ToastUtils.showShortToast(activity, "请输入描述文本");
            return;
        }

        AbstractDaoSession session = App.daoSession;
        AsyncSession executor = session.startAsyncSession();
        // The listener is set before the update is queued so that it receives this operation's
        // completion.
        executor.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation task) {
                if (task.isCompletedSucessfully()) {
                    activity.soundAdapter.notifyItemChanged(position);
                    for (int index = 0; index < activity.libraryItems.size(); index++) {
                        SoundBean item = activity.libraryItems.get(index);
                        // The text is copied onto the matching library entry itself, so that entry
                        // shows the new description even if it is a different object from sound;
                        // the first _id match ends the search.
                        if (sound.get_id().equals(item.get_id())) {
                            item.setDesc(desc);
                            activity.libraryAdapter.notifyItemChanged(index);
                            return;
                        }
                    }
                }
            }
        });
        // The bean is changed before the update is queued because update writes the bean's current
        // fields.
        sound.setDesc(desc);
        executor.update(sound);

        dialog.dismiss();
    }
}
