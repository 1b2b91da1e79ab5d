/*
 * Maps MaterialBean objects to rows of MATERIAL_BEAN through greenDAO, with five columns in
 * Properties order: a nullable Long key, two ints and two nullable strings. bindValues writes them
 * to parameters 1 to 5, and readEntity reads them back from cursor columns offset to offset+4, so
 * both must follow that order. The DaoSession given to the constructor is kept and handed to each
 * entity passed to attachEntity. updateKeyAfterInsert writes a new row id back onto the entity.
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

import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;

/**
 * DAO for table "MATERIAL_BEAN".
*/
public class MaterialBeanDao extends AbstractDao<MaterialBean, Long> {

    public static final String TABLENAME = "MATERIAL_BEAN";

    /**
     * Properties of entity MaterialBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each field binds at its ordinal plus one and reads at offset plus its ordinal: Title,
         * ordinal 3, binds at 4 and reads at offset+3.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property IsPhoto = new Property(1, int.class, "isPhoto", false, "IS_PHOTO");
        public final static Property IsForeType = new Property(2, int.class, "isForeType", false, "IS_FORE_TYPE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
    }

    public Query<MaterialBean> materialBeanListQuery;
    /**
     * This is the same session passed to the superclass. attachEntity reads it, so it must be set
     * before any entity is attached.
     */
    public DaoSession daoSession;


    public MaterialBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so that attachEntity can hand this same session to every entity it receives.
        this.daoSession = daoSession;
    }

    @Override
    public void attachEntity(MaterialBean entity) {
        entity.__setDaoSession(daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, MaterialBean entity) {
        // Clearing first keeps a parameter skipped for a null _id, title or path as NULL rather
        // than an earlier value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // The two int flags are primitive, so they are always bound and are widened to long.
        stmt.bindLong(2, entity.getIsPhoto());
        stmt.bindLong(3, entity.getIsForeType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, MaterialBean entity) {
        // Uses the same indices and null checks as the other bindValues; keep the two in step.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getIsPhoto());
        stmt.bindLong(3, entity.getIsForeType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
    }

    @Override
    public Long getKey(MaterialBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MaterialBean entity) {
        // False until _id is set, either by the caller or by updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public MaterialBean readEntity(Cursor cursor, int offset) {
        // The int columns are read with no null check; only the key and the two strings map NULL
        // to null.
        MaterialBean entity = new MaterialBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // isPhoto
            cursor.getInt(offset + 2), // isForeType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // path
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MaterialBean entity, int offset) {
        // Fills an existing entity in place; the column order must match the other readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsPhoto(cursor.getInt(offset + 1));
        entity.setIsForeType(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long updateKeyAfterInsert(MaterialBean entity, long rowId) {
        // Stores the new row id on the entity so getKey and hasKey see it.
        entity.set_id(rowId);
        return rowId;
    }
}
