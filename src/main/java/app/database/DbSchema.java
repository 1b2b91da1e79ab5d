/*
 * Defines the SQLite schema, version 5, for the nine greenDAO tables: createTables issues one
 * CREATE TABLE per entity, and DbOpenHelper runs it when a database file is first created. Both
 * classes are abstract, so subclasses supply their remaining members.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * 负责创建数据库表
 */
public abstract class DbSchema extends AbstractDaoMaster {

    /**
     * The version 5 passed to the master must match the version the open helper passes below.
     */
    public DbSchema(Database db) {
        super(db, 5);
    }

    /**
     * With ifNotExists true, each statement starts "CREATE TABLE IF NOT EXISTS
     * "HISTORY_RECORD_BEAN" (...)" and a table that already exists is left as it is; with false, a
     * statement fails on an existing table.
     */
    public static void createTables(Database db, boolean ifNotExists) {
        // Most tables are keyed by an AUTOINCREMENT "_id" that SQLite assigns; the timestamps are
        // NOT NULL integers, so every inserted row needs them.
        db.execSQL("CREATE TABLE "  + (ifNotExists ? "IF NOT EXISTS " : "") + "\"HISTORY_RECORD_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"NAME\" TEXT," +
            "\"CREATE_TIME\" INTEGER NOT NULL ," +
            "\"UPDATE_TIME\" INTEGER NOT NULL );");
        // USER_INFO is keyed instead by a text USER_ID that the caller must supply and that can't
        // be null.
        db.execSQL("CREATE TABLE "  + (ifNotExists ? "IF NOT EXISTS " : "") + "\"USER_INFO\" (\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," +
            "\"NICKNAME\" TEXT," +
            "\"DOUYIN_ID\" TEXT," +
            "\"AVATAR\" TEXT," +
            "\"GENDER\" TEXT," +
            "\"COUNTRY\" TEXT," +
            "\"PROVINCE\" TEXT," +
            "\"CITY\" TEXT," +
            "\"MOBILE\" TEXT," +
            "\"INTRO\" TEXT," +
            "\"INDUSTRY\" TEXT," +
            "\"TOKEN\" TEXT);");
        db.execSQL("CREATE TABLE "  + (ifNotExists ? "IF NOT EXISTS " : "") + "\"VIDEO_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"PID\" INTEGER," +
            "\"VIDEO_PATH\" TEXT," +
            "\"IMAGE_PATH\" TEXT," +
            "\"SIZE\" TEXT," +
            "\"DURATION\" TEXT," +
            "\"CREATE_TIME\" INTEGER NOT NULL ," +
            "\"UPDATE_TIME\" INTEGER NOT NULL );");
        // Boolean flags such as IS_PHOTO are stored as NOT NULL integers.
        db.execSQL("CREATE TABLE "  + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MATERIAL_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"IS_PHOTO\" INTEGER NOT NULL ," +
            "\"IS_FORE_TYPE\" INTEGER NOT NULL ," +
            "\"TITLE\" TEXT," +
            "\"PATH\" TEXT);");
        db.execSQL("CREATE TABLE "  + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MATERIAL_RELATION_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"BACK_SETTING_ID\" INTEGER," +
            "\"FORE_SETTING_ID\" INTEGER," +
            "\"PATH\" TEXT);");
        // PENDANT_BEAN keeps its own "_id" key and a separate NOT NULL "ID" column.
        db.execSQL("CREATE TABLE "  + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PENDANT_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"ID\" INTEGER NOT NULL ," +
            "\"NAME\" TEXT," +
            "\"IMAGE\" TEXT," +
            "\"URL\" TEXT," +
            "\"TYPE\" INTEGER NOT NULL ," +
            "\"CATEGORY_ID\" INTEGER NOT NULL ," +
            "\"IS_FAVORITE\" INTEGER NOT NULL );");
        db.execSQL("CREATE TABLE "  + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PRODUCT_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"PRODUCT_NAME\" TEXT," +
            "\"ORDER_INDEX\" INTEGER NOT NULL ," +
            "\"IS_SELECT\" INTEGER NOT NULL ," +
            "\"IS_FROM_FILE\" INTEGER NOT NULL ," +
            "\"FILE_DIR_PATH\" TEXT);");
        // Join rows link PRODUCT_ID to MATERIAL_ID; both columns are nullable and no foreign keys
        // are declared, so SQLite does not check that either id exists.
        db.execSQL("CREATE TABLE "  + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PRODUCT_JOIN_MATERIAL_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"PRODUCT_ID\" INTEGER," +
            "\"MATERIAL_ID\" INTEGER);");
        // "INDEX" and "DESC" are SQL keywords, so the double quotes around every column name let
        // them work as column names here.
        db.execSQL("CREATE TABLE "  + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SOUND_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"NAME\" TEXT," +
            "\"PATH\" TEXT," +
            "\"DESC\" TEXT," +
            "\"TYPE\" INTEGER NOT NULL ," +
            "\"INDEX\" INTEGER NOT NULL ," +
            "\"IS_CHECKED\" INTEGER NOT NULL );");
    }

    public abstract static class DbOpenHelper extends DatabaseOpenHelper {
        public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The helper's schema version must match the version that DbSchema passes to its
            // master.
            super(context, name, factory, 5);
        }

        // A new database file gets all nine tables.
        @Override
        public void onCreate(Database db) {
            createTables(db, false);
        }
    }

}
