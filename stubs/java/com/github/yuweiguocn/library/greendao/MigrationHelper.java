/*
 * Replacement for MigrationHelper of GreenDaoUpgradeHelper (com.github.yuweiguocn, JitPack only, not
 * served by Maven Central). app.database.MigrationOpenHelper does the migration itself (temp copies
 * of the tables, drop and create, copy of the shared columns back); this class gives it the
 * members it calls: the table check, the column list of a table, the re-create listener and the
 * by-name call of a DAO's static createTable/dropTable.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {

    /** The listener that drops and creates all tables during a migration, held weakly. */
    public static WeakReference<ReCreateAllTableListener> weakListener;

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    /** Whether a table of this name exists, among the temporary tables when isTemp is true. */
    public static boolean isTableExists(Database db, boolean isTemp, String tableName) {
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Calls the static methodName(Database, boolean) of each DAO class, e.g. createTable. */
    public static void reflectMethod(Database db, String methodName, boolean isExists, Class<?>... daoClasses) {
        for (Class<?> daoClass : daoClasses) {
            try {
                daoClass.getDeclaredMethod(methodName, Database.class, boolean.class).invoke(null, db, isExists);
            } catch (ReflectiveOperationException e) {
                Log.e("MigrationHelper", methodName + " failed for " + daoClass.getName(), e);
            }
        }
    }

    /** One column of a table as PRAGMA table_info reports it; columns are equal by name. */
    public static class TableInfo {
        public String name;
        public boolean notnull;
        public String dfltValue;

        public static List<TableInfo> getTableInfo(Database db, String tableName) {
            List<TableInfo> columns = new ArrayList<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null);
            try {
                while (cursor.moveToNext()) {
                    TableInfo column = new TableInfo();
                    column.name = cursor.getString(cursor.getColumnIndex("name"));
                    column.notnull = cursor.getInt(cursor.getColumnIndex("notnull")) != 0;
                    column.dfltValue = cursor.getString(cursor.getColumnIndex("dflt_value"));
                    columns.add(column);
                }
            } finally {
                cursor.close();
            }
            return columns;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TableInfo && name != null && name.equals(((TableInfo) o).name);
        }

        @Override
        public int hashCode() {
            return name == null ? 0 : name.hashCode();
        }
    }
}
