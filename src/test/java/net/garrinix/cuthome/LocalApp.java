package net.garrinix.cuthome;

import app.util.AppUtils;
import backend.BackendServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.garrinix.cuthome.base.App;

/**
 * The app as the start and the tests run it: App, with its app_host preference pointing at the
 * backend's stand-in (stubs/server) on a free loopback port before App.onCreate reads it.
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
        AppUtils.putPreference(this, "app_host", backend().baseUrl());
        // The DAO facades keep the session they first saw, and each test's App has a new database.
        for (String facade : new String[]{"UserInfoRealDao", "HistoryRecordRealDao", "VideoInfoRealDao", "MaterialRealDao",
                "MaterialRelationRealDao", "PendantRealDao", "ProductDao", "ProductJoinMaterialDao", "SoundRealDao"}) {
            try {
                java.lang.reflect.Field instance = Class.forName("net.garrinix.cuthome.bean.dao." + facade).getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        super.onCreate();
    }
}
