/*
 * Saves each element of the given list synchronously through the sound DAO, on whichever thread
 * runs the task; the activity argument is not stored.
 */
package app.camera.ui;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

/**
 * 声音保存任务
 * 将声音列表逐条交给数据库处理
 */
public class SoundSaveTask implements Runnable {
    public final List sounds;

    public SoundSaveTask(SoundLibActivity activity, List sounds) {
        this.sounds = sounds;
    }

    @Override
    public void run() {
        for (Object sound : sounds) {
            // The list is raw, so every element must be a SoundBean or this cast throws
            // ClassCastException.
            SoundBean soundBean = (SoundBean) sound;
            App.daoSession.soundDao.save(soundBean);
        }
    }
}
