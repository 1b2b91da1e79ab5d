package net.garrinix.cuthome.bean.dao;

import app.util2.LogUtil2;

import i.b.b.a;
import i.b.b.k.f_2;
import i.b.b.k.h_2;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.greendao.MaterialBeanDao;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;

public class MaterialRealDao {

    private static String TAG = MaterialRealDao.class.getSimpleName();

    private static MaterialRealDao instance;
    private MaterialBeanDao materialBeanDao;

    private MaterialRealDao() {
        // Captured once at first getInstance, so App.daoSession must already exist.
        materialBeanDao = App.daoSession.materialBeanDao;
    }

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

    public void clearCache() {
        materialBeanDao.m();
    }

    public synchronized void delete(MaterialBean materialBean) {
        // delete by the entity's key
        a dao = materialBeanDao;
        dao.a();
        dao.i(dao.q(materialBean));
    }

    /**
     * Exceptions are printed and swallowed. The caller gets the bean it passed in either way and
     * cannot tell whether it was stored.
     */
    public synchronized MaterialBean insert(MaterialBean materialBean) {
        try {
            // insert or replace
            a dao = materialBeanDao;
            dao.n(materialBean, dao.f.c(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil2.log(TAG, "数据添加成功，ID：" + materialBean.get_id());
        return materialBean;
    }

    /**
     * The result is cast to MaterialBean, so a match on _id is expected to yield at most one
     * entity.
     */
    public synchronized MaterialBean querryById(long id) {
        f_2 queryBuilder = new f_2<>(materialBeanDao);
        h_2 cond = MaterialBeanDao.Properties._id.a(id);
        queryBuilder.a_3.a(cond, new h_2[0]);
        return (MaterialBean) queryBuilder.b().e();
    }

    /**
     * Both the IsPhoto and IsForeType conditions go in one call: the first on its own, the rest in
     * the array.
     */
    public synchronized List<MaterialBean> query(int isPhoto, int isForeType) {
        f_2 queryBuilder = new f_2<>(materialBeanDao);
        h_2 condition1 = MaterialBeanDao.Properties.IsPhoto.a(isPhoto);
        h_2 condition2 = MaterialBeanDao.Properties.IsForeType.a(isForeType);
        queryBuilder.a_3.a(condition1, new h_2[]{condition2});
        return queryBuilder.e();
    }

    /**
     * Filters on IsForeType alone, whatever the IsPhoto value.
     */
    public synchronized List<MaterialBean> query(int isForeType) {
        f_2 queryBuilder = new f_2<>(materialBeanDao);
        h_2 condition = MaterialBeanDao.Properties.IsForeType.a(isForeType);
        queryBuilder.a_3.a(condition, new h_2[0]);
        return queryBuilder.e();
    }
}
