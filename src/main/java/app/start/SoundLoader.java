/*
 * Fills the sound table with SoundBean.getSoundList, but only when querying all sounds returns
 * null or an empty list, so rows already present are left alone.
 */
package app.start;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.dao.SoundRealDao;
import net.garrinix.cuthome.greendao.SoundBeanDao;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

/**
 * 预先加载背景音乐数据进入数据库
 */
public class SoundLoader implements Runnable {

    public SoundLoader(App application) {
    }

    @Override
    public void run() {
        List<SoundBean> sounds = SoundRealDao.getInstance().queryAll();
        if (sounds == null || sounds.isEmpty()) {
            SoundBeanDao dao = App.daoSession.soundDao;
            List<SoundBean> soundList = SoundBean.getSoundList();
            // Writes the whole list in one transaction, replacing any row whose key already
            // exists.
            dao.insertOrReplaceInTx(soundList);
        }
    }
}
