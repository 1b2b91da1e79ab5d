/*
 * Singleton gateway to the greenDAO MaterialRelationBeanDao in App.daoSession, used to store,
 * delete and look up relation rows by fore or back setting id. The session must be ready before
 * the first getInstance call. The data methods lock on the singleton.
 */
package net.garrinix.cuthome.bean.dao;

import app.util2.LogUtil2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.greendao.MaterialRelationBeanDao;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialRelationBean;

public class MaterialRelationRealDao {


    private static String TAG = MaterialRelationRealDao.class.getSimpleName();

    private static MaterialRelationRealDao instance;
    private MaterialRelationBeanDao materialRelationBeanDao;

    private MaterialRelationRealDao() {
        materialRelationBeanDao = App.daoSession.materialRelationBeanDao;
    }


    /**
     * Creates the instance on first use, checking again under the class lock so that racing
     * callers share one instance.
     */
    public static MaterialRelationRealDao getInstance() {
        if (instance == null) {
            synchronized (MaterialRelationRealDao.class) {
                if (instance == null) {
                    instance = new MaterialRelationRealDao();
                }
            }
        }
        return instance;
    }


    public synchronized void delete(MaterialRelationBean materialBean) {
        // delete by the entity's key
        AbstractDao dao = materialRelationBeanDao;
        dao.delete(materialBean);
    }

    /**
     * Exceptions from the write are rethrown; on success the bean passed in is returned.
     */
    public synchronized MaterialRelationBean insert(MaterialRelationBean materialBean) {
        try {
            // insert or replace
            AbstractDao dao = materialRelationBeanDao;
            dao.insertOrReplace(materialBean);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        LogUtil2.log(TAG, "数据添加成功，ID：" + materialBean.get_id());
        return materialBean;
    }

    /**
     * The flag picks the column: query(true, 3L) returns rows whose ForeSettingId is 3, and
     * query(false, 3L) returns rows whose BackSettingId is 3. No ordering is applied, so callers
     * get rows in database order.
     */
    public synchronized List<MaterialRelationBean> query(boolean isFore, Long settingId) {
        WhereCondition condition = isFore ? MaterialRelationBeanDao.Properties.ForeSettingId.eq(settingId)
                : MaterialRelationBeanDao.Properties.BackSettingId.eq(settingId);
        QueryBuilder queryBuilder = materialRelationBeanDao.queryBuilder();
        queryBuilder.where(condition, new WhereCondition[0]);
        return queryBuilder.list();
    }
}
