/*
 * Keeps one instance around greenDAO's PendantBeanDao from App.daoSession. It inserts or replaces,
 * deletes, and lists pendant rows, either all of them or one type at a time. App.daoSession must
 * be initialised before the first getInstance call. clearCache drops the DAO's cached entities
 * and, unlike the data methods, is not synchronized.
 */
package net.garrinix.cuthome.bean.dao;

import app.util2.LogUtil2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.greendao.PendantBeanDao;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

public class PendantRealDao {

    private static String TAG = PendantRealDao.class.getSimpleName();

    private static PendantRealDao instance;
    private PendantBeanDao pendantBeanDao;

    private PendantRealDao() {
        pendantBeanDao = App.daoSession.pendantBeanDao;
    }

    /**
     * Created on the first call; the second null check inside the lock stops two racing callers
     * from each building one.
     */
    public static PendantRealDao getInstance() {
        if (instance == null) {
            synchronized (PendantRealDao.class) {
                if (instance == null) {
                    instance = new PendantRealDao();
                }
            }
        }
        return instance;
    }

    /**
     * After detachAll, queries return fresh objects read from the database rather than cached
     * ones.
     */
    public void clearCache() {
        pendantBeanDao.detachAll();
    }

    public synchronized void delete(PendantBean pendantBean) {
        // delete by the entity's key
        AbstractDao dao = pendantBeanDao;
        dao.delete(pendantBean);
    }

    /**
     * The parameter is a PendantBean despite its name. Exceptions from the write are rethrown;
     * on success the same instance is returned.
     */
    public synchronized PendantBean insert(PendantBean materialBean) {
        try {
            // insert or replace
            AbstractDao dao = pendantBeanDao;
            dao.insertOrReplace(materialBean);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        LogUtil2.log(TAG, "数据添加成功，ID：" + materialBean.get_id());
        return materialBean;
    }

    /**
     * Every row, in whatever order the database returns them.
     */
    public synchronized List<PendantBean> queryAll() {
        QueryBuilder queryBuilder = pendantBeanDao.queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Returns rows whose Type equals the argument, highest _id first; for example, queryList(2)
     * over type-2 rows with ids 4, 9 and 7 yields 9, 7, 4.
     */
    public synchronized List<PendantBean> queryList(int type) {
        QueryBuilder queryBuilder = pendantBeanDao.queryBuilder();
        WhereCondition condition = PendantBeanDao.Properties.Type.eq(type);
        queryBuilder.where(condition, new WhereCondition[0]);
        queryBuilder.orderDesc(PendantBeanDao.Properties._id);
        return queryBuilder.list();
    }
}
