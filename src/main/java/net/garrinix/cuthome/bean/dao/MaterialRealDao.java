/*
 * Provides singleton access to the greenDAO MaterialBeanDao from App.daoSession. It offers
 * insert-or-replace, delete, lookup by _id, and lists filtered by the IsPhoto and IsForeType
 * columns. The session must exist before the first getInstance call. The data methods are
 * synchronized on the singleton; clearCache is not.
 */
package net.garrinix.cuthome.bean.dao;

import app.util2.LogUtil2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.greendao.MaterialBeanDao;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;

public class MaterialRealDao {

    private static String TAG = MaterialRealDao.class.getSimpleName();

    private static MaterialRealDao instance;
    private MaterialBeanDao materialBeanDao;

    private MaterialRealDao() {
        materialBeanDao = App.daoSession.materialBeanDao;
    }

    /**
     * Built lazily under a class lock and checked again inside it, so a thread that waited on the
     * lock does not build a second instance.
     */
    public static MaterialRealDao getInstance() {
        if (instance == null) {
            synchronized (MaterialRealDao.class) {
                if (instance == null) {
                    instance = new MaterialRealDao();
                }
            }
        }
        return instance;
    }

    /**
     * detachAll empties the DAO's identity scope, so later queries build fresh entities from the
     * database instead of returning cached objects.
     */
    public void clearCache() {
        materialBeanDao.detachAll();
    }

    public synchronized void delete(MaterialBean materialBean) {
        // delete by the entity's key
        AbstractDao dao = materialBeanDao;
        dao.delete(materialBean);
    }

    /**
     * Exceptions from the write are rethrown; on success the caller gets the bean it passed in.
     */
    public synchronized MaterialBean insert(MaterialBean materialBean) {
        try {
            // insert or replace
            AbstractDao dao = materialBeanDao;
            dao.insertOrReplace(materialBean);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        LogUtil2.log(TAG, "数据添加成功，ID：" + materialBean.get_id());
        return materialBean;
    }

    /**
     * Returns null when no row has this _id; unique() throws if more than one row matches.
     */
    public synchronized MaterialBean querryById(long id) {
        QueryBuilder queryBuilder = materialBeanDao.queryBuilder();
        WhereCondition cond = MaterialBeanDao.Properties._id.eq(id);
        queryBuilder.where(cond, new WhereCondition[0]);
        return (MaterialBean) queryBuilder.build().unique();
    }

    /**
     * Both conditions are ANDed: query(1, 0) returns rows with IsPhoto 1 and IsForeType 0.
     */
    public synchronized List<MaterialBean> query(int isPhoto, int isForeType) {
        QueryBuilder queryBuilder = materialBeanDao.queryBuilder();
        WhereCondition condition1 = MaterialBeanDao.Properties.IsPhoto.eq(isPhoto);
        WhereCondition condition2 = MaterialBeanDao.Properties.IsForeType.eq(isForeType);
        queryBuilder.where(condition1, new WhereCondition[]{condition2});
        return queryBuilder.list();
    }

    /**
     * Filters on IsForeType alone, with no ordering applied.
     */
    public synchronized List<MaterialBean> query(int isForeType) {
        QueryBuilder queryBuilder = materialBeanDao.queryBuilder();
        WhereCondition condition = MaterialBeanDao.Properties.IsForeType.eq(isForeType);
        queryBuilder.where(condition, new WhereCondition[0]);
        return queryBuilder.list();
    }
}
