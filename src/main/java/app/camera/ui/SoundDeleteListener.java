package app.camera.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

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
        i.b.b.c session = App.daoSession;
        i.b.b.g.b_2 executor = new i.b.b.g.b_2();
        executor.e = new i.b.b.g.c() {
            @Override
            public void a(i.b.b.g.a task) {
                if (task.b()) {
                    // Uses the position captured when the dialog was built.
                    activity.soundAdapter.notifyItemRemoved(position);
                    for (int i = 0; i < activity.libraryItems.size(); i++) {
                        SoundBean item = activity.libraryItems.get(i);
                        // Found by id; remove(sound) then removes by equals, and row i is
                        // notified.
                        if (sound.get_id().equals(item.get_id())) {
                            activity.libraryItems.remove(sound);
                            activity.libraryAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                    // Posted on every successful delete, whether or not the library held the
                    // sound.
                    MsgEvent event = new MsgEvent();
                    event.type = 111;
                    i.b.a.c.b().f(event);
                }
            }
        };
        // Removed from the list right away, before the database delete has finished.
        activity.sounds.remove(sound);
        i.b.b.a dao = session.a(sound.getClass());
        executor.a(new i.b.b.g.a(i.b.b.g.a.a_2.Delete, dao, null, sound, 0));

        // Closes without waiting for the delete result.
        dialog.dismiss();
    }
}
