/*
 * Writes each library item's list position into its index field and updates the item synchronously
 * through the sound DAO, so the stored indexes follow the order of libraryItems.
 */
package app.camera.ui;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

/**
 * 声音索引更新器
 * 按列表顺序设置声音索引并交给数据库处理
 */
public class SoundIndexUpdater implements Runnable {
    public final SoundLibActivity activity;

    public SoundIndexUpdater(SoundLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int index = 0; index < activity.libraryItems.size(); index++) {
            SoundBean sound = activity.libraryItems.get(index);
            // Items get 0, 1, 2 and so on in list order, replacing any earlier index.
            sound.setIndex(index);
            App.daoSession.soundDao.update(sound);
        }
    }
}
