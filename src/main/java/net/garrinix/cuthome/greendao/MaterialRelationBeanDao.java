/*
 * Maps MaterialRelationBean objects to rows of MATERIAL_RELATION_BEAN through greenDAO: a nullable
 * Long key, two nullable Long setting ids and a nullable path string, in Properties order. Every
 * column is optional, so bindValues skips a null field and leaves its parameter NULL. readEntity
 * turns a NULL column back into null, so a null round-trips unchanged. Parameters run 1 to 4 and
 * cursor columns run offset to offset+3, and updateKeyAfterInsert puts the new row id on the
 * entity.
 */
package net.garrinix.cuthome.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import net.garrinix.cuthome.modul.lvmu.bean.MaterialRelationBean;

/**
 * DAO for table "MATERIAL_RELATION_BEAN".
*/
public class MaterialRelationBeanDao extends AbstractDao<MaterialRelationBean, Long> {

    public static final String TABLENAME = "MATERIAL_RELATION_BEAN";

    /**
     * Properties of entity MaterialRelationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The binding index is the ordinal plus one and the cursor column is offset plus the
         * ordinal: ForeSettingId, ordinal 2, binds at 3 and reads at offset+2.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property BackSettingId = new Property(1, Long.class, "backSettingId", false, "BACK_SETTING_ID");
        public final static Property ForeSettingId = new Property(2, Long.class, "foreSettingId", false, "FORE_SETTING_ID");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
    }


    public MaterialRelationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, MaterialRelationBean entity) {
        // Clearing first is what leaves each skipped null field as NULL instead of a value bound
        // earlier.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long backSettingId = entity.getBackSettingId();
        // backSettingId and foreSettingId are boxed Longs, so each needs its own null check before
        // binding.
        if (backSettingId != null) {
            stmt.bindLong(2, backSettingId);
        }
 
        Long foreSettingId = entity.getForeSettingId();
        if (foreSettingId != null) {
            stmt.bindLong(3, foreSettingId);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, MaterialRelationBean entity) {
        // Uses the same indices and null checks as the other bindValues; keep the two in step.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long backSettingId = entity.getBackSettingId();
        if (backSettingId != null) {
            stmt.bindLong(2, backSettingId);
        }
 
        Long foreSettingId = entity.getForeSettingId();
        if (foreSettingId != null) {
            stmt.bindLong(3, foreSettingId);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
    }

    @Override
    public Long getKey(MaterialRelationBean entity) {
        // A null entity gives null rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MaterialRelationBean entity) {
        // True only once _id is non-null, for example after updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public MaterialRelationBean readEntity(Cursor cursor, int offset) {
        // Each of the four columns is checked with isNull, so an all-NULL row yields an entity
        // with every field null.
        MaterialRelationBean entity = new MaterialRelationBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // backSettingId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // foreSettingId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // path
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MaterialRelationBean entity, int offset) {
        // Fills an existing entity in place; the column order must match the other readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBackSettingId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setForeSettingId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long updateKeyAfterInsert(MaterialRelationBean entity, long rowId) {
        // The row id from the insert becomes the entity's _id and is returned as the key.
        entity.set_id(rowId);
        return rowId;
    }
}
