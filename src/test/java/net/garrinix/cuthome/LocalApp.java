package net.garrinix.cuthome;

import android.provider.MediaStore;

import app.util.AppUtils;
import backend.BackendServer;
import host.FakeMediaStore;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.garrinix.cuthome.base.App;

import org.robolectric.Robolectric;

/**
 * The app as the start and the tests run it: App, with its app_host preference pointing at the
 * backend's stand-in (stubs/server) on a free loopback port before App.onCreate reads it, and
 * the device's media store (FakeMediaStore).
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
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        super.onCreate();
    }
}
