package app.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.greendao.HistoryRecordBeanDao;
import net.garrinix.cuthome.greendao.MaterialBeanDao;
import net.garrinix.cuthome.greendao.MaterialRelationBeanDao;
import net.garrinix.cuthome.greendao.PendantBeanDao;
import net.garrinix.cuthome.greendao.ProductBeanDao;
import net.garrinix.cuthome.greendao.ProductJoinMaterialBeanDao;
import net.garrinix.cuthome.greendao.SoundBeanDao;
import net.garrinix.cuthome.greendao.UserInfoDao;
import net.garrinix.cuthome.greendao.VideoInfoDao;

/**
 * Upgrades by copying each listed table to a temp table, dropping and recreating all tables, then
 * copying the matching columns back.
 */
public class MigrationOpenHelper extends DbSchema.DbOpenHelper {

    public MigrationOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, null);
    }

    @Override
    public void a(i.b.b.h.a db, int oldVersion, int newVersion) {
        // Only an upgrade migrates; an equal or lower version leaves schema and data as they are.
        if (oldVersion < newVersion) {

            //升级哪些表
            Class[] dbClass = {
                    HistoryRecordBeanDao.class,  // 历史记录表
                    VideoInfoDao.class,  // 视频信息表
                    UserInfoDao.class,  // 用户信息表

                    MaterialBeanDao.class,  // 素材
                    MaterialRelationBeanDao.class,  // 素材关系
                    SoundBeanDao.class,  // 声音

                    ProductBeanDao.class,  // 商品信息
                    ProductJoinMaterialBeanDao.class,  // 商品素材关联
                    PendantBeanDao.class  // 挂件
            };

            // a(...) recreates every table through DbSchema.createTables, and b(...) drops the
            // nine tables by name. The drop list must stay in step with dbClass, because a table
            // left out still exists when createTables runs with ifNotExists false.
            b.l.c.a.a.a.a_2 listener =
                    new b.l.c.a.a.a.a_2() {
                        @Override
                        public void a(i.b.b.h.a db, boolean ifNotExists) {
                            DbSchema.createTables(db, ifNotExists);
                        }

                        @Override
                        public void b(i.b.b.h.a db, boolean ifExists) {
                            db.d("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_RECORD_BEAN\"");
                            db.d("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"");
                            db.d("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_INFO\"");
                            db.d("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL_BEAN\"");
                            db.d("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL_RELATION_BEAN\"");
                            db.d("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PENDANT_BEAN\"");
                            db.d("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_BEAN\"");
                            db.d("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_JOIN_MATERIAL_BEAN\"");
                            db.d("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOUND_BEAN\"");
                        }
                    };

            // The listener is held only weakly here. If the reference is cleared before it is read
            // back below, the else branch does the drop and create by class instead.
            b.l.c.a.a.a.a_3 = new WeakReference<>(listener);

            // 先把现有数据复制到临时表
            for (int index = 0; index < dbClass.length; index++) {
                i.b.b.j.a tableInfo = new i.b.b.j.a(db, dbClass[index]);
                String tableName = tableInfo.b;
                // Tables that fail this check get no temp copy, so their rows are not restored
                // after the drop.
                if (b.l.c.a.a.a.a(db, false, tableName)) {
                    String tempTableName = null;
                    try {
                        // The temp name is the table name plus "_TEMP", e.g. "USER_INFO" gives
                        // "USER_INFO_TEMP"; the restore loop derives the same name.
                        tempTableName = tableInfo.b.concat("_TEMP");
                        // Removes any leftover copy first, so CREATE ... AS SELECT does not fail
                        // on an existing name.
                        db.d("DROP TABLE IF EXISTS " + tempTableName + ";");
                        // A TEMPORARY table sits in the connection's temp schema, so it survives
                        // the drop of the main tables below and vanishes when the connection
                        // closes.
                        String createTableSql = "CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM " + tableName + ";";
                        db.d(createTableSql);

                        StringBuilder insertTableStringBuilder = new StringBuilder();

                        for (int j = 0; j < tableInfo.d.length; j++) {
                            insertTableStringBuilder.append(tableInfo.d[j]);
                            insertTableStringBuilder.append(",");
                        }
                        if (insertTableStringBuilder.length() > 0) {
                            insertTableStringBuilder.deleteCharAt(insertTableStringBuilder.length() - 1);
                        }
                        String insertTableColumnName = insertTableStringBuilder.toString();
                    } catch (SQLException e) {

                        // A failed copy is logged and the loop goes on to the next table.
                        Log.e("MigrationHelper", "【Failed to generate temp table】" + tempTableName, e);
                    }
                }
            }

            b.l.c.a.a.a.a_2 registeredListener = null;
            WeakReference<b.l.c.a.a.a.a_2> listenerReference = b.l.c.a.a.a.a_3;
            if (listenerReference != null) {
                registeredListener = listenerReference.get();
            }
            if (registeredListener != null) {
                // Drop uses IF EXISTS so tables missing in the old version do not throw; create
                // omits IF NOT EXISTS since every table was just dropped.
                registeredListener.b(db, true);
                registeredListener.a(db, false);
            } else {
                // Same drop-then-create order, driven by the classes in dbClass.
                b.l.c.a.a.a.b(db, "dropTable", true, dbClass);
                b.l.c.a.a.a.b(db, "createTable", false, dbClass);
            }

            // 再把临时表中的数据恢复到新表
            for (int index = 0; index < dbClass.length; index++) {
                i.b.b.j.a tableInfo = new i.b.b.j.a(db, dbClass[index]);
                String tableName = tableInfo.b;
                String tempTableName = tableName.concat("_TEMP");
                // Only tables whose temp copy was made are restored.
                if (b.l.c.a.a.a.a(db, true, tempTableName)) {
                    try {
                        List<b.l.c.a.a.a.b_2> newTableColumns = b.l.c.a.a.a.b_2.a(db, tableName);
                        List<b.l.c.a.a.a.b_2> oldTableColumns = b.l.c.a.a.a.b_2.a(db, tempTableName);

                        ArrayList<String> selectColumns = new ArrayList<>(newTableColumns.size());
                        ArrayList<String> insertColumns = new ArrayList<>(newTableColumns.size());

                        // Columns found in both the old and new table are copied under the same
                        // backquoted name.
                        for (b.l.c.a.a.a.b_2 columnInfo : oldTableColumns) {
                            if (newTableColumns.contains(columnInfo)) {
                                String column = "`" + columnInfo.b_4 + "`";
                                insertColumns.add(column);
                                selectColumns.add(column);
                            }
                        }

                        // New columns with d set that the old table lacks are filled with the
                        // literal e, or '' when e is null, e.g. SELECT 'x' AS `NAME`.
                        for (b.l.c.a.a.a.b_2 columnInfo : newTableColumns) {
                            if (columnInfo.d
                                    && !oldTableColumns.contains(columnInfo)) {
                                String column = "`" + columnInfo.b_4 + "`";
                                insertColumns.add(column);

                                selectColumns.add((columnInfo.e != null ?
                                        "'" + columnInfo.e + "' AS " : "'' AS ") + column);
                            }
                        }

                        // With no columns to copy the insert is skipped, but the temp table is
                        // still dropped.
                        if (insertColumns.size() != 0) {
                            // REPLACE lets a copied row overwrite any row with the same unique key
                            // already in the new table.
                            String insertTableSql = "REPLACE INTO " + tableName + " ("
                                    + TextUtils.join(",", insertColumns) + ") SELECT "
                                    + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";";

                            db.d(insertTableSql);
                        }
                        String dropTableSql = "DROP TABLE " + tempTableName;
                        db.d(dropTableSql);
                    } catch (SQLException e) {
                        // On failure this temp table is not dropped, and the remaining tables are
                        // still restored.
                        Log.e("MigrationHelper", "【Failed to restore data from temp table 】" + tempTableName, e);
                    }
                }
            }
        }
    }
}
