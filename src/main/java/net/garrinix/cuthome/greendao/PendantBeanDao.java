/*
 * Maps PendantBean objects to rows of PENDANT_BEAN through greenDAO, across eight columns in
 * Properties order: the nullable Long _id key, an int id, three nullable strings, two ints and a
 * boolean. bindValues writes them to parameters 1 to 8, and readEntity reads them from cursor
 * columns offset to offset+7. The boolean isFavorite is stored as 1 or 0 and read back as true for
 * any nonzero value, so writes and reads must keep that rule together. updateKeyAfterInsert stores
 * the new row id in _id, not in the int id field.
 */
package net.garrinix.cuthome.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

/**
 * DAO for table "PENDANT_BEAN".
*/
public class PendantBeanDao extends AbstractDao<PendantBean, Long> {

    public static final String TABLENAME = "PENDANT_BEAN";

    /**
     * Properties of entity PendantBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * This int column is separate from the _id primary key; as a primitive it is always bound.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Category_id = new Property(6, int.class, "category_id", false, "CATEGORY_ID");
        /**
         * Stored as an integer: true binds 1 and false binds 0.
         */
        public final static Property IsFavorite = new Property(7, boolean.class, "isFavorite", false, "IS_FAVORITE");
    }


    public PendantBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, PendantBean entity) {
        // Clearing first keeps a parameter skipped for a null _id, name, image or url as NULL
        // rather than an earlier value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // The int id is bound at 2 whatever its value, including 0.
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
        // type and category_id are primitive ints and are always bound.
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getCategory_id());
        // isFavorite becomes 1L or 0L, because the statement is bound here only through longs and
        // strings.
        stmt.bindLong(8, entity.getIsFavorite() ? 1L: 0L);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, PendantBean entity) {
        // Uses the same indices and null checks as the other bindValues; keep the two in step.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getCategory_id());
        stmt.bindLong(8, entity.getIsFavorite() ? 1L: 0L);
    }

    @Override
    public Long getKey(PendantBean entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PendantBean entity) {
        // Checks _id only; the int id plays no part in the key.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public PendantBean readEntity(Cursor cursor, int offset) {
        // Strings map NULL to null, while the ints and the flag are read with no null check. The
        // flag is true for any nonzero value, so a stored 2 also reads as true.
        PendantBean entity = new PendantBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6), // category_id
            cursor.getShort(offset + 7) != 0 // isFavorite
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PendantBean entity, int offset) {
        // Fills an existing entity in place; the column order and the boolean rule must match readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setCategory_id(cursor.getInt(offset + 6));
        entity.setIsFavorite(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long updateKeyAfterInsert(PendantBean entity, long rowId) {
        // The insert's row id goes into _id and is returned as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
}
