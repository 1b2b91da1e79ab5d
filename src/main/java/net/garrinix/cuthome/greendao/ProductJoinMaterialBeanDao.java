package net.garrinix.cuthome.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import net.garrinix.cuthome.modul.lvmu.bean.ProductJoinMaterialBean;

/**
 * DAO for table "PRODUCT_JOIN_MATERIAL_BEAN".
*/
public class ProductJoinMaterialBeanDao extends AbstractDao<ProductJoinMaterialBean, Long> {

    public static final String TABLENAME = "PRODUCT_JOIN_MATERIAL_BEAN";

    /**
     * Properties of entity ProductJoinMaterialBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property ProductId = new Property(1, Long.class, "productId", false, "PRODUCT_ID");
        public final static Property MaterialId = new Property(2, Long.class, "materialId", false, "MATERIAL_ID");
    }


    public ProductJoinMaterialBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, ProductJoinMaterialBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        Long materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindLong(3, materialId);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, ProductJoinMaterialBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        Long materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindLong(3, materialId);
        }
    }

    @Override
    public Long getKey(ProductJoinMaterialBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductJoinMaterialBean entity) {
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ProductJoinMaterialBean readEntity(Cursor cursor, int offset) {
        ProductJoinMaterialBean entity = new ProductJoinMaterialBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // materialId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProductJoinMaterialBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMaterialId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Long updateKeyAfterInsert(ProductJoinMaterialBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
}
