/*
 * Maps ProductBean objects to rows of PRODUCT_BEAN through greenDAO over six columns in Properties
 * order: the nullable Long _id key, a nullable name, an int orderIndex, two booleans and a
 * nullable directory path. bindValues writes them to parameters 1 to 6, and readEntity reads them
 * from cursor columns offset to offset+5. Booleans are stored as 1 or 0 and read back as true for
 * any nonzero value. The constructor keeps its DaoSession so attachEntity can give it to each
 * entity, and updateKeyAfterInsert writes a new row id back onto the entity.
 */
package net.garrinix.cuthome.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

/**
 * DAO for table "PRODUCT_BEAN".
*/
public class ProductBeanDao extends AbstractDao<ProductBean, Long> {

    public static final String TABLENAME = "PRODUCT_BEAN";

    /**
     * Properties of entity ProductBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each field binds at its ordinal plus one and reads at offset plus its ordinal:
         * IsFromFile, ordinal 4, binds at 5 and reads at offset+4.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property ProductName = new Property(1, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property OrderIndex = new Property(2, int.class, "orderIndex", false, "ORDER_INDEX");
        public final static Property IsSelect = new Property(3, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property IsFromFile = new Property(4, boolean.class, "isFromFile", false, "IS_FROM_FILE");
        public final static Property FileDirPath = new Property(5, String.class, "fileDirPath", false, "FILE_DIR_PATH");
    }

    public Query<ProductBean> productBeanListQuery;
    /**
     * The session passed to the superclass, read later by attachEntity.
     */
    public DaoSession daoSession;


    public ProductBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so that attachEntity can hand this same session to every entity it receives.
        this.daoSession = daoSession;
    }

    @Override
    public void attachEntity(ProductBean entity) {
        // Gives the entity this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, ProductBean entity) {
        // Clearing first keeps a parameter skipped for a null _id, productName or fileDirPath as
        // NULL rather than an earlier value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(2, productName);
        }
        // orderIndex is a primitive int and is always bound, even when it is 0.
        stmt.bindLong(3, entity.getOrderIndex());
        // Each boolean becomes 1L for true and 0L for false.
        stmt.bindLong(4, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsFromFile() ? 1L: 0L);
 
        String fileDirPath = entity.getFileDirPath();
        if (fileDirPath != null) {
            stmt.bindString(6, fileDirPath);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, ProductBean entity) {
        // Uses the same indices and null checks as the other bindValues; keep the two in step.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(2, productName);
        }
        stmt.bindLong(3, entity.getOrderIndex());
        stmt.bindLong(4, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsFromFile() ? 1L: 0L);
 
        String fileDirPath = entity.getFileDirPath();
        if (fileDirPath != null) {
            stmt.bindString(6, fileDirPath);
        }
    }

    @Override
    public Long getKey(ProductBean entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductBean entity) {
        // False until _id is set, either by the caller or by updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public ProductBean readEntity(Cursor cursor, int offset) {
        // Booleans read as true for any nonzero short, so a stored 1 gives true and 0 gives false.
        // Only the key and the two strings map NULL to null.
        ProductBean entity = new ProductBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productName
            cursor.getInt(offset + 2), // orderIndex
            cursor.getShort(offset + 3) != 0, // isSelect
            cursor.getShort(offset + 4) != 0, // isFromFile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // fileDirPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductBean entity, int offset) {
        // Fills an existing entity in place; the column order must match the other readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderIndex(cursor.getInt(offset + 2));
        entity.setIsSelect(cursor.getShort(offset + 3) != 0);
        entity.setIsFromFile(cursor.getShort(offset + 4) != 0);
        entity.setFileDirPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long updateKeyAfterInsert(ProductBean entity, long rowId) {
        // Stores the row id on the entity so getKey and hasKey see it.
        entity.set_id(rowId);
        return rowId;
    }
    
}
