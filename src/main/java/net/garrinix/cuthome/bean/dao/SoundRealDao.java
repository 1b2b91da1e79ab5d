package net.garrinix.cuthome.bean.dao;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.greendao.SoundBeanDao;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

public class SoundRealDao {

    private static SoundRealDao instance;
    private SoundBeanDao soundDao;

    private SoundRealDao() {
        // Captured once at first getInstance; App.daoSession must be set before then.
        soundDao = App.daoSession.soundDao;
    }

    public static SoundRealDao getInstance() {
        if (instance == null) {
            synchronized (SoundRealDao.class) {
                if (instance == null) {
                    instance = new SoundRealDao();
                }
            }
        }
        return instance;
    }

    public void clearCache() {
        soundDao.detachAll();
    }

    /**
     * Every stored sound, built-in and imported. Not synchronized: SoundLoader calls this inside
     * the async session's transaction, and a lock here would then wait on the database connection
     * in the opposite order to a caller on the main thread.
     */
    public List<SoundBean> queryAll() {
        return soundDao.queryBuilder().list();
    }

    /**
     * The checked sounds shown on the panel, in their stored order.
     */
    public List<SoundBean> queryList() {
        return soundDao.queryBuilder().where(SoundBeanDao.Properties.IsChecked.eq(true))
                .orderAsc(SoundBeanDao.Properties.Index).list();
    }
}
