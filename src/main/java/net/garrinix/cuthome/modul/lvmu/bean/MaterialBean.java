/*
 * Represents a material row mapped by greenDAO, with an id, two int flags, a title and a file
 * path, plus a UI selection flag and an in-memory relation list. Once __setDaoSession attaches it,
 * getProductBeanList lazily loads the linked products through ProductJoinMaterialBean rows and
 * caches them until resetProductBeanList clears the cache; delete, refresh and update forward to
 * the attached DAO. Detached instances throw DaoException from those three methods, and from
 * getProductBeanList when nothing is cached.
 */
package net.garrinix.cuthome.modul.lvmu.bean;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.greendao.MaterialBeanDao;
import net.garrinix.cuthome.greendao.ProductBeanDao;
import net.garrinix.cuthome.greendao.ProductJoinMaterialBeanDao;

public class MaterialBean implements Serializable {

    private Long _id;
    private int isPhoto;
    private int isForeType;

    /**
     * Set only through setChecked and passed by neither constructor, so it starts false.
     */
    private boolean isChecked;

    private String title;

    private String path;

    private List<MaterialRelationBean> relations = new ArrayList<>();

    /**
     * Null means not loaded yet: getProductBeanList fills it on first call and
     * resetProductBeanList sets it back to null.
     */
    private List<ProductBean> productBeanList;

    public MaterialBean(Long _id, int isPhoto, int isForeType, String title, String path) {
        this._id = _id;
        this.isPhoto = isPhoto;
        this.isForeType = isForeType;
        this.title = title;
        this.path = path;
    }

    public MaterialBean() {
    }

    /**
     * Transient, so serialization drops the session and a deserialized copy stays detached until
     * __setDaoSession is called again.
     */
    private transient DaoSession daoSession;

    private transient MaterialBeanDao myDao;

    public int getIsForeType() {
        return this.isForeType;
    }

    public int getIsPhoto() {
        return this.isPhoto;
    }

    public String getPath() {
        return this.path;
    }

    public String getTitle() {
        return this.title;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setIsForeType(int isForeType) {
        this.isForeType = isForeType;
    }

    public void setIsPhoto(int isPhoto) {
        this.isPhoto = isPhoto;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<MaterialRelationBean> getRelations() {
        return relations;
    }

    public void setRelations(List<MaterialRelationBean> relations) {
        this.relations = relations;
    }

    /**
     * Passing null detaches the entity by clearing both the session and the DAO, after which the
     * DAO-backed methods throw.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.materialBeanDao : null;
    }

    /**
    * To-many relationship, resolved on first access (and after reset).
    */
    public List<ProductBean> getProductBeanList() {
        // A cached list, even an empty one, is returned without touching the database; only null
        // triggers a query.
        if (productBeanList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductBeanDao targetDao = daoSession.productBeanDao;
            Long materialId = _id;
            // Builds the product query through the join table once and caches it on the DAO
            synchronized (targetDao) {
                // The first caller builds the query with its own id, but the shared query is
                // rebound on every call by setParameter, so that built-in id does not leak to
                // other materials.
                if (targetDao.productBeanListQuery == null) {
                    QueryBuilder queryBuilder = targetDao.queryBuilder();
                    Join join = queryBuilder.join(ProductJoinMaterialBean.class,
                            ProductJoinMaterialBeanDao.Properties.ProductId);
                    WhereCondition condition = ProductJoinMaterialBeanDao.Properties.MaterialId.eq(materialId);
                    WhereCondition[] moreConditions = new WhereCondition[0];
                    join.where(condition, moreConditions);
                    targetDao.productBeanListQuery = queryBuilder.build();
                }
            }
            // forCurrentThread gives this thread its own query instance, so binding parameter 0,
            // the material id from the join condition, does not disturb other threads using the
            // cached query.
            Query<ProductBean> query = targetDao.productBeanListQuery.forCurrentThread();
            query.setParameter(0, materialId);
            List<ProductBean> productBeanListNew = query.list();
            // If two threads load at once, the first to store its result wins and the second
            // result is discarded, so both callers get the first stored list.
            synchronized (this) {
                if (productBeanList == null) {
                    productBeanList = productBeanListNew;
                }
            }
        }
        return productBeanList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetProductBeanList() {
        productBeanList = null;
    }

    /**
    * Deletes this entity through its DAO.
    * Entity must be attached to an entity context.
    */
    public void delete() {
        // Reads the field once into a local so the null check and the call use the same DAO even
        // if __setDaoSession runs meanwhile.
        AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
    * Reloads this entity through its DAO.
    * Entity must be attached to an entity context.
    */
    public void refresh() {
        AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
    * Writes this entity through its DAO.
    * Entity must be attached to an entity context.
    */
    public void update() {
        AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
