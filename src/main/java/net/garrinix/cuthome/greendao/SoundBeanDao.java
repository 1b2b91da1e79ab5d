package net.garrinix.cuthome.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

/**
 * DAO for table "SOUND_BEAN".
*/
public class SoundBeanDao extends AbstractDao<SoundBean, Long> {

    public static final String TABLENAME = "SOUND_BEAN";

    /**
     * Properties of entity SoundBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Index = new Property(5, int.class, "index", false, "INDEX");
        public final static Property IsChecked = new Property(6, boolean.class, "isChecked", false, "IS_CHECKED");
    }


    public SoundBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, SoundBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getIndex());
        stmt.bindLong(7, entity.getIsChecked() ? 1L: 0L);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, SoundBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getIndex());
        stmt.bindLong(7, entity.getIsChecked() ? 1L: 0L);
    }

    @Override
    public Long getKey(SoundBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SoundBean entity) {
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public SoundBean readEntity(Cursor cursor, int offset) {
        SoundBean entity = new SoundBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5), // index
            cursor.getShort(offset + 6) != 0 // isChecked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SoundBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setIndex(cursor.getInt(offset + 5));
        entity.setIsChecked(cursor.getShort(offset + 6) != 0);
     }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Long updateKeyAfterInsert(SoundBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
}
