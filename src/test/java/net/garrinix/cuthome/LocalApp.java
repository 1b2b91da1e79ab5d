package net.garrinix.cuthome;

import android.provider.MediaStore;

import app.util.AppUtils;
import backend.BackendServer;
import host.FakeMediaStore;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.dao.HistoryRecordRealDao;
import net.garrinix.cuthome.bean.dao.MaterialRealDao;
import net.garrinix.cuthome.bean.dao.MaterialRelationRealDao;
import net.garrinix.cuthome.bean.dao.PendantRealDao;
import net.garrinix.cuthome.bean.dao.ProductDao;
import net.garrinix.cuthome.bean.dao.ProductJoinMaterialDao;
import net.garrinix.cuthome.bean.dao.SoundRealDao;
import net.garrinix.cuthome.bean.dao.UserInfoRealDao;
import net.garrinix.cuthome.bean.dao.VideoInfoRealDao;

import org.robolectric.Robolectric;

/**
 * The app as the start and the tests run it: App, with its app_host preference pointing at the
 * backend's stand-in (stubs/server) on a free loopback port before App.onCreate reads it, and
 * the device's media store (FakeMediaStore); each start as in a new process.
 */
public class LocalApp extends App {
    private static BackendServer backend;

    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(Files.createTempDirectory("backend").toFile(), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return backend;
    }

    @Override
    public void onCreate() {
        // Each start is a new process on a device: the DAO facades forget the last test's database.
        for (Class<?> facade : new Class<?>[]{UserInfoRealDao.class, HistoryRecordRealDao.class,
                VideoInfoRealDao.class, MaterialRealDao.class, MaterialRelationRealDao.class,
                PendantRealDao.class, ProductDao.class, ProductJoinMaterialDao.class, SoundRealDao.class}) {
            try {
                java.lang.reflect.Field instance = facade.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Nor does the last test's tap count as a fast second tap.
        app.util2.MiscUtils.lastClickTime = 0;
        AppUtils.putPreference(this, "app_host", backend().baseUrl());
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        super.onCreate();
    }
}
