package net.garrinix.cuthome.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import i.b.b.a;
import i.b.b.f_2;
import i.b.b.h.c;
import i.b.b.k.e_2;

import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

/**
 * DAO for table "PRODUCT_BEAN".
*/
public class ProductBeanDao extends a<ProductBean, Long> {

    public static final String TABLENAME = "PRODUCT_BEAN";

    /**
     * Properties of entity ProductBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 fix the column order. Each parameter index is ordinal + 1, so IsFromFile
         * (ordinal 4) binds at index 5.
         */
        public final static f_2 _id = new f_2(0, Long.class, "_id", true, "_id");
        public final static f_2 ProductName = new f_2(1, String.class, "productName", false, "PRODUCT_NAME");
        public final static f_2 OrderIndex = new f_2(2, int.class, "orderIndex", false, "ORDER_INDEX");
        public final static f_2 IsSelect = new f_2(3, boolean.class, "isSelect", false, "IS_SELECT");
        public final static f_2 IsFromFile = new f_2(4, boolean.class, "isFromFile", false, "IS_FROM_FILE");
        public final static f_2 FileDirPath = new f_2(5, String.class, "fileDirPath", false, "FILE_DIR_PATH");
    }

    public e_2<ProductBean> productQuery;
    public DaoSession daoSession;


    public ProductBeanDao(i.b.b.j.a config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so that b can hand this same session to every entity it receives.
        this.daoSession = daoSession;
    }

    /**
     * Attaches the DAO's session to the entity.
     */
    @Override
    public void b(ProductBean entity) {
        entity.__setDaoSession(daoSession);
    }

    @Override
    public void d(SQLiteStatement stmt, ProductBean entity) {
        // Cleared first so a reused statement keeps no value from the previous entity. Null fields
        // are then skipped and bind as NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(2, productName);
        }
        // orderIndex and both flags are always bound. The flags are stored as 1 or 0.
        stmt.bindLong(3, entity.getOrderIndex());
        stmt.bindLong(4, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsFromFile() ? 1L: 0L);
 
        String fileDirPath = entity.getFileDirPath();
        if (fileDirPath != null) {
            stmt.bindString(6, fileDirPath);
        }
    }

    @Override
    public void e(c stmt, ProductBean entity) {
        // Uses the same indices and null checks as d; keep the two in step.
        stmt.d();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.c(1, _id);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.b(2, productName);
        }
        stmt.c(3, entity.getOrderIndex());
        stmt.c(4, entity.getIsSelect() ? 1L: 0L);
        stmt.c(5, entity.getIsFromFile() ? 1L: 0L);
 
        String fileDirPath = entity.getFileDirPath();
        if (fileDirPath != null) {
            stmt.b(6, fileDirPath);
        }
    }

    @Override
    public Long p(ProductBean entity) {
        // Returns null both for a null entity and for an entity whose _id is not set yet.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public final boolean t() {
        return true;
    }
    
    @Override
    public ProductBean y(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal. orderIndex and the flags have no isNull check. A
        // flag reads true for any non-zero value, not only 1.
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
    public void z(Cursor cursor, ProductBean entity, int offset) {
        // Fills an existing entity in place; the column order must match y.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderIndex(cursor.getInt(offset + 2));
        entity.setIsSelect(cursor.getShort(offset + 3) != 0);
        entity.setIsFromFile(cursor.getShort(offset + 4) != 0);
        entity.setFileDirPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public Long A(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long H(ProductBean entity, long rowId) {
        // Writes rowId into _id so the entity and the returned key agree.
        entity.set_id(rowId);
        return rowId;
    }
    
}
