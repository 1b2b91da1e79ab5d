package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MigrationOpenHelperTest {

    /** A schema 4 database: USER_INFO without INDUSTRY and TOKEN, no SOUND_BEAN table yet. */
    private static class Version4 extends SQLiteOpenHelper {
        Version4(Context context) {
            super(context, "cuthome.db", null, 4);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE \"USER_INFO\" (\"USER_ID\" TEXT PRIMARY KEY NOT NULL ,"
                    + "\"NICKNAME\" TEXT,\"MOBILE\" TEXT)");
            db.execSQL("CREATE TABLE \"HISTORY_RECORD_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "\"NAME\" TEXT,\"CREATE_TIME\" INTEGER NOT NULL ,\"UPDATE_TIME\" INTEGER NOT NULL )");
            db.execSQL("INSERT INTO USER_INFO VALUES (?, ?, ?)", new Object[]{"u1", "Ann", "13800000000"});
            db.execSQL("INSERT INTO HISTORY_RECORD_BEAN VALUES (7, ?, 100, 200)", new Object[]{"Trip"});
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Test
    public void upgradeFromSchema4KeepsTheRows() {
        Context context = RuntimeEnvironment.getApplication();
        new Version4(context).getWritableDatabase().close();

        DaoSession session = AppDatabase.open(context);

        List<UserInfo> users = session.userInfoDao.loadAll();
        assertEquals(1, users.size());
        assertEquals("Ann", users.get(0).getNickname());
        assertEquals("13800000000", users.get(0).getMobile());
        assertNull(users.get(0).getToken());
        HistoryRecordBean record = session.historyRecordBeanDao.load(7L);
        assertEquals("Trip", record.getName());
        assertEquals(200, record.getUpdateTime());
        assertEquals(0, session.soundDao.count());
    }
}
