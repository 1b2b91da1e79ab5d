package net.garrinix.cuthome.bean.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.start.SoundLoader;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialRelationBean;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductJoinMaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealDaoTest {

    @Before
    public void openDatabase() throws Exception {
        // The facades keep the DAO of the session they first saw; each test has a new database.
        for (Class<?> facade : new Class<?>[]{UserInfoRealDao.class, HistoryRecordRealDao.class,
                VideoInfoRealDao.class, MaterialRealDao.class, MaterialRelationRealDao.class,
                PendantRealDao.class, ProductDao.class, ProductJoinMaterialDao.class, SoundRealDao.class}) {
            java.lang.reflect.Field instance = facade.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void signedInUserIsReadBackAtStartAndGoneAfterLogout() {
        UserInfo user = new UserInfo();
        user.setUser_id("42");
        user.setNickname("Ann");
        user.setToken("t-1");
        UserInfoRealDao.getInstance().insert(user);
        user.setNickname("Bea");
        UserInfoRealDao.getInstance().update(user);
        App.daoSession.clear();

        UserInfo stored = UserInfoRealDao.getInstance().query();
        assertEquals("Bea", stored.getNickname());
        assertEquals("t-1", stored.getToken());
        UserInfoRealDao.getInstance().delete();
        assertNull(UserInfoRealDao.getInstance().query());
    }

    @Test
    public void historyRecordsComeNewestFirstWithTheirVideos() {
        HistoryRecordBean older = HistoryRecordRealDao.getInstance().insert(new HistoryRecordBean(null, "a", 1, 10));
        HistoryRecordBean newer = HistoryRecordRealDao.getInstance().insert(new HistoryRecordBean(null, "b", 2, 20));
        App.daoSession.videoInfoDao.insert(new VideoInfo(null, older.get_id(), "/v1.mp4", "/c1.jpg", "1M", "3", 1, 1));
        App.daoSession.videoInfoDao.insert(new VideoInfo(null, newer.get_id(), "/v2.mp4", "/c2.jpg", "1M", "3", 2, 2));

        List<HistoryRecordBean> records = HistoryRecordRealDao.getInstance().queryLimit(1);
        assertEquals(1, records.size());
        assertEquals("b", records.get(0).getName());
        List<VideoInfo> videos = VideoInfoRealDao.getInstance().query(older.get_id());
        assertEquals(1, videos.size());
        assertEquals("/v1.mp4", videos.get(0).getVideoPath());
        VideoInfoRealDao.getInstance().delete(videos.get(0));
        HistoryRecordRealDao.getInstance().delete(older);
        assertEquals(0, VideoInfoRealDao.getInstance().query(older.get_id()).size());
        assertEquals(1, HistoryRecordRealDao.getInstance().query().size());
    }

    @Test
    public void materialsRelationsPendantsAndProducts() {
        MaterialBean back = MaterialRealDao.getInstance().insert(new MaterialBean(null, 1, 0, "back", "/b.png"));
        MaterialBean fore = MaterialRealDao.getInstance().insert(new MaterialBean(null, 0, 1, "fore", "/f.mp4"));
        MaterialRelationRealDao.getInstance().insert(new MaterialRelationBean(null, back.get_id(), fore.get_id(), "/r"));
        PendantRealDao.getInstance().insert(new PendantBean(null, 5, "hat", "/h.png", "u", 1, 2, false));
        PendantRealDao.getInstance().insert(new PendantBean(null, 6, "gif", "/g.gif", "u", 2, 2, false));
        ProductBean first = new ProductBean();
        first.setProductName("tea");
        first.setOrderIndex(1);
        ProductDao.insert(first);
        ProductBean second = new ProductBean();
        second.setProductName("cake");
        second.setOrderIndex(2);
        ProductDao.insert(second);
        App.daoSession.productJoinMaterialBeanDao.insert(new ProductJoinMaterialBean(null, first.get_id(), fore.get_id()));

        assertEquals("back", MaterialRealDao.getInstance().query(1, 0).get(0).getTitle());
        assertEquals("fore", MaterialRealDao.getInstance().querryById(fore.get_id()).getTitle());
        assertEquals("/r", MaterialRelationRealDao.getInstance().query(true, fore.get_id()).get(0).getPath());
        assertEquals("gif", PendantRealDao.getInstance().queryList(2).get(0).getName());
        assertEquals(2, PendantRealDao.getInstance().queryAll().size());
        assertEquals("cake", ProductDao.getInstance().queryList().get(0).getProductName());
        assertEquals(second.get_id(), ProductDao.queryUniqueByName("cake").get_id());
        assertNull(ProductDao.queryUniqueByName("pie"));
        assertEquals(fore.get_id(), ProductJoinMaterialDao.getInstance().query(first.get_id()).get(0).getMaterialId());
        assertEquals("tea", fore.getProductBeanList().get(0).getProductName());
        assertEquals("fore", first.getMaterialBeanList().get(0).getTitle());
    }

    @Test
    public void defaultSoundsAreSeededOnceAndCheckedOnesListInOrder() throws InterruptedException {
        // App.onCreate seeds the sounds on greenDAO's async session; wait for that transaction.
        for (int tries = 0; tries < 100 && SoundRealDao.getInstance().queryAll().isEmpty(); tries++) {
            Thread.sleep(100);
        }
        new SoundLoader(null).run();
        List<SoundBean> all = SoundRealDao.getInstance().queryAll();
        assertEquals(9, all.size());
        SoundBean first = all.get(0);
        first.setIsChecked(false);
        App.daoSession.soundDao.update(first);
        SoundBean last = all.get(8);
        last.setIndex(-1);
        App.daoSession.soundDao.update(last);

        List<SoundBean> panel = SoundRealDao.getInstance().queryList();
        assertEquals(8, panel.size());
        assertEquals(last.getName(), panel.get(0).getName());
    }
}
