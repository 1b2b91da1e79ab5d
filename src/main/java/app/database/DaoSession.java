/*
 * Wires greenDAO data-access objects for nine entity tables into one session over a Database. The
 * constructor builds each table's DaoConfig from the supplied map, gives it an identity scope of
 * the requested type, constructs the DAO from that config plus this session, and registers the DAO
 * under its entity class so generic session calls can find it. clear empties every identity scope,
 * dropping cached entities while leaving table rows untouched.
 */
package app.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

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
 * Callers run queries through the public final DAO fields; the session itself is the object that
 * each DAO is handed.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-table configurations, each carrying the identity scope that its DAO uses to cache loaded
     * entities.
     */
    public final DaoConfig historyRecordConfig;
    public final DaoConfig userInfoConfig;
    public final DaoConfig videoInfoConfig;
    public final DaoConfig materialConfig;
    public final DaoConfig materialRelationConfig;
    public final DaoConfig pendantConfig;
    public final DaoConfig productConfig;
    public final DaoConfig productJoinMaterialConfig;
    public final DaoConfig soundConfig;

    /**
     * One DAO per table, each built from the config declared in the same order above and from this
     * session.
     */
    public final HistoryRecordBeanDao historyRecordBeanDao;
    public final UserInfoDao userInfoDao;
    public final VideoInfoDao videoInfoDao;
    public final MaterialBeanDao materialBeanDao;
    public final MaterialRelationBeanDao materialRelationBeanDao;
    public final PendantBeanDao pendantBeanDao;
    public final ProductBeanDao productBeanDao;
    public final ProductJoinMaterialBeanDao productJoinMaterialBeanDao;
    public final SoundBeanDao soundDao;

    /**
     * daoConfigMap needs an entry for each of the nine DAO classes looked up below. With
     * IdentityScopeType.Session, loading the same row twice through one DAO returns the same
     * object until clear runs; with None, each load builds a new object.
     */
    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        historyRecordConfig = new DaoConfig(daoConfigMap.get(HistoryRecordBeanDao.class));
        // Every scope is initialized before any DAO is constructed, since each DAO is built from
        // its config.
        historyRecordConfig.initIdentityScope(identityScopeType);

        userInfoConfig = new DaoConfig(daoConfigMap.get(UserInfoDao.class));
        userInfoConfig.initIdentityScope(identityScopeType);

        videoInfoConfig = new DaoConfig(daoConfigMap.get(VideoInfoDao.class));
        videoInfoConfig.initIdentityScope(identityScopeType);

        materialConfig = new DaoConfig(daoConfigMap.get(MaterialBeanDao.class));
        materialConfig.initIdentityScope(identityScopeType);

        materialRelationConfig = new DaoConfig(daoConfigMap.get(MaterialRelationBeanDao.class));
        materialRelationConfig.initIdentityScope(identityScopeType);

        pendantConfig = new DaoConfig(daoConfigMap.get(PendantBeanDao.class));
        pendantConfig.initIdentityScope(identityScopeType);

        productConfig = new DaoConfig(daoConfigMap.get(ProductBeanDao.class));
        productConfig.initIdentityScope(identityScopeType);

        productJoinMaterialConfig = new DaoConfig(daoConfigMap.get(ProductJoinMaterialBeanDao.class));
        productJoinMaterialConfig.initIdentityScope(identityScopeType);

        soundConfig = new DaoConfig(daoConfigMap.get(SoundBeanDao.class));
        soundConfig.initIdentityScope(identityScopeType);

        // Each DAO receives both its config and this session.
        historyRecordBeanDao = new HistoryRecordBeanDao(historyRecordConfig, this);
        userInfoDao = new UserInfoDao(userInfoConfig, this);
        videoInfoDao = new VideoInfoDao(videoInfoConfig, this);
        materialBeanDao = new MaterialBeanDao(materialConfig, this);
        materialRelationBeanDao = new MaterialRelationBeanDao(materialRelationConfig, this);
        pendantBeanDao = new PendantBeanDao(pendantConfig, this);
        productBeanDao = new ProductBeanDao(productConfig, this);
        productJoinMaterialBeanDao = new ProductJoinMaterialBeanDao(productJoinMaterialConfig, this);
        soundDao = new SoundBeanDao(soundConfig, this);

        // Adding a table needs a config, a DAO field, an entry here, a call in clear
        // and a CREATE statement in DbSchema.
        registerDao(HistoryRecordBean.class, historyRecordBeanDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(VideoInfo.class, videoInfoDao);
        registerDao(MaterialBean.class, materialBeanDao);
        registerDao(MaterialRelationBean.class, materialRelationBeanDao);
        registerDao(PendantBean.class, pendantBeanDao);
        registerDao(ProductBean.class, productBeanDao);
        registerDao(ProductJoinMaterialBean.class, productJoinMaterialBeanDao);
        registerDao(SoundBean.class, soundDao);
    }
    
    /**
     * Calls clearIdentityScope() on all nine configs; keep this list in step with the constructor
     * so no table is missed.
     */
    public void clear() {
        // Only the caches are emptied; rows stay in the database, and the next query loads fresh
        // entities from it.
        historyRecordConfig.clearIdentityScope();
        userInfoConfig.clearIdentityScope();
        videoInfoConfig.clearIdentityScope();
        materialConfig.clearIdentityScope();
        materialRelationConfig.clearIdentityScope();
        pendantConfig.clearIdentityScope();
        productConfig.clearIdentityScope();
        productJoinMaterialConfig.clearIdentityScope();
        soundConfig.clearIdentityScope();
    }

}
