/*
 * Reloads SoundLibActivity's two in-memory lists from SoundRealDao: libraryItems from queryList
 * and sounds from queryAll.
 */
package app.camera.ui;

import java.util.List;

import net.garrinix.cuthome.bean.dao.SoundRealDao;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

public class SoundLoadTask implements Runnable {

    private final SoundLibActivity activity;

    public SoundLoadTask(SoundLibActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Each list is cleared before its query, so a null or empty result leaves it empty instead
        // of keeping old entries. The lists are filled in place, so adapters that hold them show
        // the new data after a notify.
        this.activity.libraryItems.clear(); 
        List<SoundBean> libraryItems = SoundRealDao.getInstance().queryList();
        if (libraryItems != null && !libraryItems.isEmpty()) {
            this.activity.libraryItems.addAll(libraryItems);
        }

        this.activity.sounds.clear();
        List<SoundBean> libs = SoundRealDao.getInstance().queryAll();
        if (libs != null && !libs.isEmpty()) {
            this.activity.sounds.addAll(libs);
        }
    }
}
