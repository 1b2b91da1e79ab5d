/*
 * Upgrades the greenDAO schema by copying each listed table's rows into a temporary table,
 * dropping and recreating all tables, then copying the shared columns back. onUpgrade makes three
 * passes over the same dbClass array. First it copies each existing table to NAME_TEMP. Then it
 * drops and recreates through the listener stored in MigrationHelper.weakListener, or through
 * MigrationHelper.reflectMethod when that reference has been cleared. Last, it inserts the
 * matching columns from each temp table with REPLACE INTO and drops the temp table. The temp
 * tables are the only state carried between passes, so the restore pass must come after the
 * recreate pass.
 */
package app.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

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

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class MigrationOpenHelper extends DbSchema.DbOpenHelper {

    public MigrationOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, null);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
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

            // onCreateAllTables recreates every table through DbSchema.createTables, and
            // onDropAllTables drops the nine tables by name. The drop list must stay in step with
            // dbClass, because a table left out still exists when createTables runs with
            // ifNotExists false.
            MigrationHelper.ReCreateAllTableListener listener =
                    new MigrationHelper.ReCreateAllTableListener() {
                        // Delegates to DbSchema.createTables with the flag as given; the recreate
                        // step below passes false.
                        @Override
                        public void onCreateAllTables(Database db, boolean ifNotExists) {
                            DbSchema.createTables(db, ifNotExists);
                        }

                        @Override
                        public void onDropAllTables(Database db, boolean ifExists) {
                            // Each table name is quoted. With ifExists true, a table that the old
                            // schema never had is skipped instead of raising an SQLException.
                            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_RECORD_BEAN\"");
                            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"");
                            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_INFO\"");
                            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL_BEAN\"");
                            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL_RELATION_BEAN\"");
                            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PENDANT_BEAN\"");
                            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_BEAN\"");
                            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_JOIN_MATERIAL_BEAN\"");
                            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOUND_BEAN\"");
                        }
                    };

            // The field holds only a WeakReference. The recreate step reads it back and falls back
            // to reflection on the Dao classes if the referent is gone.
            MigrationHelper.weakListener = new WeakReference<>(listener);

            // 先把现有数据复制到临时表
            for (int index = 0; index < dbClass.length; index++) {
                // DaoConfig built from a Dao class supplies the table name and column list without
                // needing a Dao instance.
                DaoConfig tableInfo = new DaoConfig(db, dbClass[index]);
                String tableName = tableInfo.tablename;
                // The flag is false here and true in the restore loop, which separates regular
                // tables from temporary ones. A table that is new in this version has no rows to
                // save and is skipped.
                if (MigrationHelper.isTableExists(db, false, tableName)) {
                    String tempTableName = null;
                    try {
                        tempTableName = tableInfo.tablename.concat("_TEMP");
                        // Removing a leftover copy first lets CREATE ... AS SELECT succeed even if
                        // an earlier run left a temp table behind.
                        db.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                        // CREATE TEMPORARY TABLE ... AS SELECT copies the column names and rows,
                        // e.g. HISTORY_RECORD_BEAN into HISTORY_RECORD_BEAN_TEMP. In SQLite a
                        // temporary table lasts only for the current connection.
                        String createTableSql = "CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM " + tableName + ";";
                        db.execSQL(createTableSql);

                        StringBuilder insertTableStringBuilder = new StringBuilder();

                        for (int j = 0; j < tableInfo.allColumns.length; j++) {
                            insertTableStringBuilder.append(tableInfo.allColumns[j]);
                            insertTableStringBuilder.append(",");
                        }
                        if (insertTableStringBuilder.length() > 0) {
                            insertTableStringBuilder.deleteCharAt(insertTableStringBuilder.length() - 1);
                        }
                        String insertTableColumnName = insertTableStringBuilder.toString();
                    } catch (SQLException e) {

                        // The error is logged and the loop moves on. That table then has no temp
                        // copy, so the restore loop skips it.
                        Log.e("MigrationHelper", "【Failed to generate temp table】" + tempTableName, e);
                    }
                }
            }

            MigrationHelper.ReCreateAllTableListener registeredListener = null;
            WeakReference<MigrationHelper.ReCreateAllTableListener> listenerReference = MigrationHelper.weakListener;
            if (listenerReference != null) {
                registeredListener = listenerReference.get();
            }
            // The drop uses IF EXISTS so that tables absent from the old schema do not fail. The
            // create passes ifNotExists false because every table has just been dropped.
            if (registeredListener != null) {
                registeredListener.onDropAllTables(db, true);
                registeredListener.onCreateAllTables(db, false);
            } else {
                // The reflective path calls the static dropTable and createTable methods of each
                // Dao class, with the same flags as the listener path.
                MigrationHelper.reflectMethod(db, "dropTable", true, dbClass);
                MigrationHelper.reflectMethod(db, "createTable", false, dbClass);
            }

            // 再把临时表中的数据恢复到新表
            for (int index = 0; index < dbClass.length; index++) {
                DaoConfig tableInfo = new DaoConfig(db, dbClass[index]);
                String tableName = tableInfo.tablename;
                String tempTableName = tableName.concat("_TEMP");
                // Only tables that the first pass copied have a temp table to restore from.
                if (MigrationHelper.isTableExists(db, true, tempTableName)) {
                    try {
                        // Reads the column metadata of the freshly created table and of its temp
                        // copy so that they can be compared.
                        List<MigrationHelper.TableInfo> newTableColumns = MigrationHelper.TableInfo.getTableInfo(db, tableName);
                        List<MigrationHelper.TableInfo> oldTableColumns = MigrationHelper.TableInfo.getTableInfo(db, tempTableName);

                        ArrayList<String> selectColumns = new ArrayList<>(newTableColumns.size());
                        ArrayList<String> insertColumns = new ArrayList<>(newTableColumns.size());

                        // Columns present in both lists are copied unchanged, matched through
                        // TableInfo equality. A column removed from the schema is not copied.
                        for (MigrationHelper.TableInfo columnInfo : oldTableColumns) {
                            if (newTableColumns.contains(columnInfo)) {
                                String column = "`" + columnInfo.name + "`";
                                insertColumns.add(column);
                                selectColumns.add(column);
                            }
                        }

                        // New columns with notnull set that the old table lacks are filled with the
                        // literal dfltValue, or '' when it is null, e.g. SELECT 'x' AS `NAME`.
                        for (MigrationHelper.TableInfo columnInfo : newTableColumns) {
                            // Nullable new columns are left out of both lists, so restored rows
                            // get the column's default or NULL.
                            if (columnInfo.notnull
                                    && !oldTableColumns.contains(columnInfo)) {
                                String column = "`" + columnInfo.name + "`";
                                insertColumns.add(column);

                                selectColumns.add((columnInfo.dfltValue != null ?
                                        "'" + columnInfo.dfltValue + "' AS " : "'' AS ") + column);
                            }
                        }

                        // With no shared columns there is nothing to select, so the insert is
                        // skipped but the temp table is still dropped.
                        if (insertColumns.size() != 0) {
                            // REPLACE INTO overwrites a row that clashes on a unique key instead
                            // of failing, e.g. REPLACE INTO USER_INFO (`A`,`B`) SELECT `A`,`B`
                            // FROM USER_INFO_TEMP;
                            String insertTableSql = "REPLACE INTO " + tableName + " ("
                                    + TextUtils.join(",", insertColumns) + ") SELECT "
                                    + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";";

                            db.execSQL(insertTableSql);
                        }
                        // Drops the copy now, so it does not stay until the connection closes.
                        String dropTableSql = "DROP TABLE " + tempTableName;
                        db.execSQL(dropTableSql);
                    } catch (SQLException e) {
                        // The error is logged and the remaining tables are still restored.
                        Log.e("MigrationHelper", "【Failed to restore data from temp table 】" + tempTableName, e);
                    }
                }
            }
        }
    }
}
