package app.camera.ui;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;
import app.util2.ToastUtils;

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
        // The return comes before dismiss, so an empty entry leaves the dialog open.
        if (desc.isEmpty()) {
            ToastUtils.showShortToast(activity, "请输入描述文本");
            return;
        }

        i.b.b.c session = App.daoSession;
        i.b.b.g.b_2 executor = new i.b.b.g.b_2();
        // Runs once the update is done. On success it refreshes the row at position and the
        // matching library entry.
        executor.e = new i.b.b.g.c() {
            @Override
            public void a(i.b.b.g.a task) {
                if (task.b()) {
                    activity.soundAdapter.notifyItemChanged(position);
                    for (int index = 0; index < activity.libraryItems.size(); index++) {
                        SoundBean item = activity.libraryItems.get(index);
                        // Matched by id because libraryItems may hold separate objects; only the
                        // first match is updated.
                        if (sound.get_id().equals(item.get_id())) {
                            item.setDesc(desc);
                            activity.libraryAdapter.notifyItemChanged(index);
                            return;
                        }
                    }
                }
            }
        };
        // Set before queuing, so the Update operation writes the new text.
        sound.setDesc(desc);
        i.b.b.a dao = session.a(sound.getClass());
        executor.a(new i.b.b.g.a(i.b.b.g.a.a_2.Update, dao, null, sound, 0));

        // Closes at once, without waiting for the database result.
        dialog.dismiss();
    }
}
