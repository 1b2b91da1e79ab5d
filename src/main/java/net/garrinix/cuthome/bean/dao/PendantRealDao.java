package net.garrinix.cuthome.bean.dao;

import app.util2.LogUtil2;

import i.b.b.a;
import i.b.b.k.f_2;
import i.b.b.k.h_2;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.greendao.PendantBeanDao;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

public class PendantRealDao {

    private static String TAG = PendantRealDao.class.getSimpleName();

    private static PendantRealDao instance;
    private PendantBeanDao pendantBeanDao;

    private PendantRealDao() {
        // Captured once at first getInstance; App.daoSession must be set before then.
        pendantBeanDao = App.daoSession.pendantBeanDao;
    }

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

    public void clearCache() {
        pendantBeanDao.m();
    }

    public synchronized void delete(PendantBean pendantBean) {
        // delete by the entity's key
        a dao = pendantBeanDao;
        dao.a();
        dao.i(dao.q(pendantBean));
    }

    /**
     * The parameter is a PendantBean despite its name. Exceptions are swallowed, and the same
     * instance is returned either way.
     */
    public synchronized PendantBean insert(PendantBean materialBean) {
        try {
            // insert or replace
            a dao = pendantBeanDao;
            dao.n(materialBean, dao.f.c(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil2.log(TAG, "数据添加成功，ID：" + materialBean.get_id());
        return materialBean;
    }

    /**
     * No condition is added, so every stored pendant is returned.
     */
    public synchronized List<PendantBean> queryAll() {
        f_2 queryBuilder = new f_2<>(pendantBeanDao);
        return queryBuilder.e();
    }

    /**
     * Rows are matched on the Type property, and the _id property is passed to the builder
     * afterwards.
     */
    public synchronized List<PendantBean> queryList(int type) {
        f_2 queryBuilder = new f_2<>(pendantBeanDao);
        h_2 condition = PendantBeanDao.Properties.Type.a(type);
        queryBuilder.a_3.a(condition, new h_2[0]);
        queryBuilder.f(PendantBeanDao.Properties._id);
        return queryBuilder.e();
    }
}
