/*
 * Represents a product row mapped by greenDAO with a name, an ordering index and file-origin
 * details, plus UI expansion state and an in-memory list of join rows. After __setDaoSession
 * attaches a session, getMaterialBeanList loads the linked materials by joining
 * ProductJoinMaterialBean on materialId and filtering by this product's id, caching the result
 * until resetMaterialBeanList. delete, refresh and update pass this instance to the attached DAO
 * and throw DaoException when detached.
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

public class ProductBean implements Serializable {

    /**
     * Fixed so compatible changes to the class do not alter the UID, keeping earlier serialized
     * products readable.
     */
    private static final long serialVersionUID = -4040924964176377396L;

    private Long _id;

    private String productName;

    /**
     * Stored as given; nothing here keeps indexes unique or contiguous across products.
     */
    private int orderIndex;

    private boolean isSelect = false;

    /**
     * Passed by neither constructor, so it starts false on every instance, loaded or new.
     */
    private boolean isExpand = false;

    private boolean isFromFile;

    private String fileDirPath;

    /**
     * Not transient. Serializing while relations holds elements throws NotSerializableException,
     * since ProductJoinMaterialBean does not implement Serializable.
     */
    private List<MaterialBean> materialBeanList;

    /**
     * Starts empty and is never filled from the database here; getMaterialBeanList reads the join
     * table itself rather than this list.
     */
    private List<ProductJoinMaterialBean> relations = new ArrayList<>();

    public ProductBean(Long _id, String productName, int orderIndex, boolean isSelect, boolean isFromFile, String fileDirPath) {
        this._id = _id;
        this.productName = productName;
        this.orderIndex = orderIndex;
        this.isSelect = isSelect;
        this.isFromFile = isFromFile;
        this.fileDirPath = fileDirPath;
    }

    public ProductBean() {
    }

    public int getOrderIndex() {
        return this.orderIndex;
    }

    public String getProductName() {
        return this.productName;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public List<ProductJoinMaterialBean> getRelations() {
        return relations;
    }

    public void setRelations(List<ProductJoinMaterialBean> relations) {
        this.relations = relations;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean getIsFromFile() {
        return isFromFile;
    }

    public void setIsFromFile(boolean fromFile) {
        isFromFile = fromFile;
    }

    public String getFileDirPath() {
        return fileDirPath;
    }

    public void setFileDirPath(String fileDirPath) {
        this.fileDirPath = fileDirPath;
    }

    /** Used for active entity operations. */
    private transient ProductBeanDao myDao;

    /**
     * Transient like myDao, so a deserialized product is detached until __setDaoSession runs
     * again.
     */
    private transient DaoSession daoSession;

    /**
     * Null clears both fields, detaching the entity so the DAO-backed methods throw.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.productBeanDao : null;
    }

    /**
    * To-many relationship, resolved on first access (and after reset).
    */
    public List<MaterialBean> getMaterialBeanList() {
        // Null means not loaded; an empty list from an earlier query counts as loaded and is
        // returned as is.
        if (materialBeanList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MaterialBeanDao targetDao = daoSession.materialBeanDao;
            Long productId = _id;
            // Builds the material query through the join table once and caches it on the DAO
            synchronized (targetDao) {
                // Built once per DAO with the first caller's productId as its initial value; each
                // later call rebinds parameter 0, so the cached query serves any product.
                if (targetDao.materialBeanListQuery == null) {
                    QueryBuilder queryBuilder = targetDao.queryBuilder();
                    Join join = queryBuilder.join(ProductJoinMaterialBean.class,
                            ProductJoinMaterialBeanDao.Properties.MaterialId);
                    WhereCondition condition = ProductJoinMaterialBeanDao.Properties.ProductId.eq(productId);
                    WhereCondition[] moreConditions = new WhereCondition[0];
                    join.where(condition, moreConditions);
                    targetDao.materialBeanListQuery = queryBuilder.build();
                }
            }
            // forCurrentThread returns a per-thread copy, so binding productId here cannot race
            // with another thread binding a different id.
            Query<MaterialBean> query = targetDao.materialBeanListQuery.forCurrentThread();
            query.setParameter(0, productId);
            List<MaterialBean> materialBeanListNew = query.list();
            // When two threads load concurrently, the first stored list is kept and the other is
            // dropped, so both see one list.
            synchronized (this) {
                if (materialBeanList == null) {
                    materialBeanList = materialBeanListNew;
                }
            }
        }
        return materialBeanList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMaterialBeanList() {
        // Synchronized on this, the same lock the loader uses to publish its result, so a reset
        // cannot interleave with that store.
        materialBeanList = null;
    }

    /**
    * Deletes this entity through its DAO.
    * Entity must be attached to an entity context.
    */
    public void delete() {
        // Copies the field once so a concurrent __setDaoSession cannot swap the DAO between the
        // check and the call.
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
