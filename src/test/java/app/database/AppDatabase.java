package app.database;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.garrinix.cuthome.greendao.HistoryRecordBeanDao;
import net.garrinix.cuthome.greendao.MaterialBeanDao;
import net.garrinix.cuthome.greendao.MaterialRelationBeanDao;
import net.garrinix.cuthome.greendao.PendantBeanDao;
import net.garrinix.cuthome.greendao.ProductBeanDao;
import net.garrinix.cuthome.greendao.ProductJoinMaterialBeanDao;
import net.garrinix.cuthome.greendao.SoundBeanDao;
import net.garrinix.cuthome.greendao.UserInfoDao;
import net.garrinix.cuthome.greendao.VideoInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** Test helper: opens cuthome.db and builds its DaoSession the way App.onCreate does. */
public final class AppDatabase {

    public static DaoSession open(Context context) {
        MigrationOpenHelper helper = new MigrationOpenHelper(context, "cuthome.db", null);
        StandardDatabase db = new StandardDatabase(helper.getWritableDatabase());
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        Class<?>[] daos = {HistoryRecordBeanDao.class, UserInfoDao.class, VideoInfoDao.class,
                MaterialBeanDao.class, MaterialRelationBeanDao.class, PendantBeanDao.class,
                ProductBeanDao.class, ProductJoinMaterialBeanDao.class, SoundBeanDao.class};
        for (Class<?> dao : daos) {
            @SuppressWarnings("unchecked")
            Class<? extends AbstractDao<?, ?>> daoClass = (Class<? extends AbstractDao<?, ?>>) dao;
            configs.put(daoClass, new DaoConfig(db, daoClass));
        }
        return new DaoSession(db, IdentityScopeType.Session, configs);
    }
}
