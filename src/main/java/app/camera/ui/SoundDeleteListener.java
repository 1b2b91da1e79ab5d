/*
 * Handles confirmed deletion of one sound. It removes the sound from the activity's sounds list at
 * once, queues an async database delete, and dismisses the dialog. When the delete succeeds, a
 * main-thread callback notifies the sound adapter at the captured position, removes the
 * libraryItems entry with the same _id, notifies that adapter, and posts a MsgEvent of type 111 on
 * the EventBus.
 */
package app.camera.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

/**
 * 声音删除监听器
 * 确认删除声音后从数据库和列表中移除
 */
public class SoundDeleteListener implements View.OnClickListener {
    public final SoundLibActivity activity;
    public final int position;
    public final SoundBean sound;
    public final AlertDialog dialog;

    public SoundDeleteListener(SoundLibActivity activity, int position,
                                SoundBean sound, AlertDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.sound = sound;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AbstractDaoSession session = App.daoSession;
        AsyncSession executor = session.startAsyncSession();
        // The listener is registered before the delete is queued, so this operation's completion
        // is delivered to it on the main thread.
        executor.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation task) {
                if (task.isCompletedSucessfully()) {
                    // position is the value captured when the listener was built; it is used
                    // unchanged for the removal notice.
                    activity.soundAdapter.notifyItemRemoved(position);
                    for (int i = 0; i < activity.libraryItems.size(); i++) {
                        SoundBean item = activity.libraryItems.get(i);
                        // Matching is by _id and stops at the first hit; if no library item
                        // matches, only the sound adapter is notified.
                        if (sound.get_id().equals(item.get_id())) {
                            activity.libraryItems.remove(sound);
                            activity.libraryAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                    MsgEvent event = new MsgEvent();
                    event.type = 111;
                    EventBus.getDefault().post(event);
                }
            }
        });
        // sounds shrinks immediately, while the adapters are notified only after the database
        // reports success.
        activity.sounds.remove(sound);
        executor.delete(sound);

        dialog.dismiss();
    }
}
