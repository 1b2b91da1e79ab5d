package net.garrinix.cuthome.bean.dao;

import app.util2.LogUtil2;

import i.b.b.a;
import i.b.b.k.f_2;
import i.b.b.k.h_2;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.greendao.MaterialRelationBeanDao;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialRelationBean;

public class MaterialRelationRealDao {


    /**
     * Tag for log lines written by this class.
     */
    private static String TAG = MaterialRelationRealDao.class.getSimpleName();

    private static MaterialRelationRealDao instance;
    private MaterialRelationBeanDao materialRelationBeanDao;

    private MaterialRelationRealDao() {
        // Captured once at first getInstance; App.daoSession must be set before then.
        materialRelationBeanDao = App.daoSession.materialRelationBeanDao;
    }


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
        a dao = materialRelationBeanDao;
        dao.a();
        dao.i(dao.q(materialBean));
    }

    /**
     * Exceptions are printed and swallowed. The bean passed in is returned whether or not it was
     * stored.
     */
    public synchronized MaterialRelationBean insert(MaterialRelationBean materialBean) {
        try {
            // insert or replace
            a dao = materialRelationBeanDao;
            dao.n(materialBean, dao.f.c(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil2.log(TAG, "数据添加成功，ID：" + materialBean.get_id());
        return materialBean;
    }

    /**
     * isFore picks which column settingId is matched against: ForeSettingId when true,
     * BackSettingId when false.
     */
    public synchronized List<MaterialRelationBean> query(boolean isFore, Long settingId) {
        h_2 condition = isFore ? MaterialRelationBeanDao.Properties.ForeSettingId.a(settingId)
                : MaterialRelationBeanDao.Properties.BackSettingId.a(settingId);
        f_2 queryBuilder = new f_2<>(materialRelationBeanDao);
        queryBuilder.a_3.a(condition, new h_2[0]);
        return queryBuilder.e();
    }
}
