package app.database;

import i.b.b.i.d_2;

import java.util.Map;

import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.greendao.HistoryRecordBeanDao;
import net.garrinix.cuthome.greendao.MaterialBeanDao;
import net.garrinix.cuthome.greendao.MaterialRelationBeanDao;
import net.garrinix.cuthome.greendao.PendantBeanDao;
import net.garrinix.cuthome.greendao.ProductBeanDao;
import net.garrinix.cuthome.greendao.ProductJoinMaterialBeanDao;
import net.garrinix.cuthome.greendao.SoundBeanDao;
import net.garrinix.cuthome.greendao.UserInfoDao;
import net.garrinix.cuthome.greendao.VideoInfoDao;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialRelationBean;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductJoinMaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

/**
 * Holds one DAO per table and maps each entity class to its DAO.
 */
public class DaoSession extends i.b.b.c {

    public final i.b.b.j.a historyRecordConfig;
    public final i.b.b.j.a userInfoConfig;
    public final i.b.b.j.a videoInfoConfig;
    public final i.b.b.j.a materialConfig;
    public final i.b.b.j.a materialRelationConfig;
    public final i.b.b.j.a pendantConfig;
    public final i.b.b.j.a productConfig;
    public final i.b.b.j.a productJoinMaterialConfig;
    public final i.b.b.j.a soundConfig;

    public final HistoryRecordBeanDao historyRecordDao;
    public final UserInfoDao userInfoDao;
    public final VideoInfoDao videoInfoDao;
    public final MaterialBeanDao materialDao;
    public final MaterialRelationBeanDao materialRelationDao;
    public final PendantBeanDao pendantDao;
    public final ProductBeanDao productDao;
    public final ProductJoinMaterialBeanDao productJoinMaterialDao;
    public final SoundBeanDao soundDao;

    /**
     * The same identityScopeType is applied to every table; there is no per-table setting.
     */
    public DaoSession(i.b.b.h.a db, d_2 identityScopeType, Map<Class<? extends i.b.b.a<?, ?>>,
            i.b.b.j.a> daoConfigMap) {
        super(db);

        // Each config is built from the daoConfigMap entry for its DAO class, then given the scope
        // type.
        historyRecordConfig = new i.b.b.j.a(daoConfigMap.get(HistoryRecordBeanDao.class));
        historyRecordConfig.b(identityScopeType);

        userInfoConfig = new i.b.b.j.a(daoConfigMap.get(UserInfoDao.class));
        userInfoConfig.b(identityScopeType);

        videoInfoConfig = new i.b.b.j.a(daoConfigMap.get(VideoInfoDao.class));
        videoInfoConfig.b(identityScopeType);

        materialConfig = new i.b.b.j.a(daoConfigMap.get(MaterialBeanDao.class));
        materialConfig.b(identityScopeType);

        materialRelationConfig = new i.b.b.j.a(daoConfigMap.get(MaterialRelationBeanDao.class));
        materialRelationConfig.b(identityScopeType);

        pendantConfig = new i.b.b.j.a(daoConfigMap.get(PendantBeanDao.class));
        pendantConfig.b(identityScopeType);

        productConfig = new i.b.b.j.a(daoConfigMap.get(ProductBeanDao.class));
        productConfig.b(identityScopeType);

        productJoinMaterialConfig = new i.b.b.j.a(daoConfigMap.get(ProductJoinMaterialBeanDao.class));
        productJoinMaterialConfig.b(identityScopeType);

        soundConfig = new i.b.b.j.a(daoConfigMap.get(SoundBeanDao.class));
        soundConfig.b(identityScopeType);

        // The DAOs are created only after all nine configs are ready, and each one receives this
        // session.
        historyRecordDao = new HistoryRecordBeanDao(historyRecordConfig, this);
        userInfoDao = new UserInfoDao(userInfoConfig, this);
        videoInfoDao = new VideoInfoDao(videoInfoConfig, this);
        materialDao = new MaterialBeanDao(materialConfig, this);
        materialRelationDao = new MaterialRelationBeanDao(materialRelationConfig, this);
        pendantDao = new PendantBeanDao(pendantConfig, this);
        productDao = new ProductBeanDao(productConfig, this);
        productJoinMaterialDao = new ProductJoinMaterialBeanDao(productJoinMaterialConfig, this);
        soundDao = new SoundBeanDao(soundConfig, this);

        // Adding a table needs a config, a DAO field, an entry here, a call in clearIdentityScopes
        // and a CREATE statement in DbSchema.
        b.put(HistoryRecordBean.class, historyRecordDao);
        b.put(UserInfo.class, userInfoDao);
        b.put(VideoInfo.class, videoInfoDao);
        b.put(MaterialBean.class, materialDao);
        b.put(MaterialRelationBean.class, materialRelationDao);
        b.put(PendantBean.class, pendantDao);
        b.put(ProductBean.class, productDao);
        b.put(ProductJoinMaterialBean.class, productJoinMaterialDao);
        b.put(SoundBean.class, soundDao);
    }
    
    /**
     * Calls a() on all nine configs; keep this list in step with the constructor so no table is
     * missed.
     */
    public void clearIdentityScopes() {
        historyRecordConfig.a();
        userInfoConfig.a();
        videoInfoConfig.a();
        materialConfig.a();
        materialRelationConfig.a();
        pendantConfig.a();
        productConfig.a();
        productJoinMaterialConfig.a();
        soundConfig.a();
    }

}
