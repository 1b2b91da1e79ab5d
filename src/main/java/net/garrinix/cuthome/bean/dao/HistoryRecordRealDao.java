/*
 * Wraps the greenDAO HistoryRecordBeanDao taken from App.daoSession in a lazily created singleton,
 * offering delete, insert-or-replace and lists ordered by update time. App.daoSession must be set
 * up before the first getInstance call, because the constructor reads it once. Each public data
 * method synchronizes on the singleton.
 */
package net.garrinix.cuthome.bean.dao;

import app.util2.LogUtil2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.greendao.HistoryRecordBeanDao;

public class HistoryRecordRealDao {

    private static String TAG = "HistoryRecordGroupRealDao";

    private static HistoryRecordRealDao instance;
    private HistoryRecordBeanDao historyRecordBeanDao;

    private HistoryRecordRealDao() {
        historyRecordBeanDao = App.daoSession.historyRecordBeanDao;
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static HistoryRecordRealDao getInstance() {
        if (instance == null) {
            synchronized (HistoryRecordRealDao.class) {
                if (instance == null) {
                    instance = new HistoryRecordRealDao();
                }
            }
        }
        return instance;
    }

    public synchronized void delete(HistoryRecordBean groupHistoryBean) {
        // delete by the entity's key
        AbstractDao dao = historyRecordBeanDao;
        dao.delete(groupHistoryBean);
    }

    /**
     * Exceptions from the write are rethrown; on success the same instance comes back and the log
     * line runs.
     */
    public synchronized HistoryRecordBean insert(HistoryRecordBean groupHistoryBean) {
        try {
            // insert or replace
            AbstractDao dao = historyRecordBeanDao;
            dao.insertOrReplace(groupHistoryBean);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        LogUtil2.log(TAG, "数据添加成功，ID：" + groupHistoryBean.get_id());
        return groupHistoryBean;
    }

    /**
     * Returns every record, largest UpdateTime first.
     */
    public synchronized List<HistoryRecordBean> query() {
        QueryBuilder queryBuilder = historyRecordBeanDao.queryBuilder();
        queryBuilder.orderDesc(HistoryRecordBeanDao.Properties.UpdateTime);
        return queryBuilder.list();
    }

    /**
     * Same ordering as query, cut to the first limit rows; with limit 3, the three records with
     * the largest UpdateTime come back.
     */
    public synchronized List<HistoryRecordBean> queryLimit(int limit) {
        QueryBuilder queryBuilder = historyRecordBeanDao.queryBuilder();
        queryBuilder.orderDesc(HistoryRecordBeanDao.Properties.UpdateTime);
        // row limit
        queryBuilder.limit(limit);
        return queryBuilder.list();
    }
}
