package net.garrinix.cuthome.helper.easyphotos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.util.AppUtils;
import host.FakeMediaStore;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AlbumSelectorActivityTest {

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "old.jpg", 100, "image/jpeg");
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "new.jpg", 300, "image/jpeg");
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "mid.png", 200, "image/png");
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", 250, "video/mp4");
    }

    private static void insert(Uri table, String name, long time, String type) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.DATA, "/sdcard/DCIM/" + name);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, time);
        values.put(MediaStore.MediaColumns.SIZE, 1000L);
        values.put(MediaStore.MediaColumns.MIME_TYPE, type);
        RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
    }

    /** Opens the album the way the app's callers do and returns it, set up. */
    private static AlbumSelectorActivity openAlbum(Activity host, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(AlbumSelectorActivity.class, started.intent).setup().get();
    }

    private static void tap(AlbumSelectorActivity album, int position) {
        album.listView.measure(1080, 1920);
        album.listView.layout(0, 0, 1080, 1920);
        album.listView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void picksImagesNewestFirstUpToTheCount() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoPicker picker = AppUtils.createActivityPicker(host, true, null);
        PhotoPickerSettings.maxCount = 2;
        picker.start(10);

        AlbumSelectorActivity album = openAlbum(host, 10);
        // Images only: the video is not listed.
        assertEquals(3, album.photos.size());
        assertEquals("new.jpg", album.photos.get(0).name);
        tap(album, 2);
        tap(album, 0);
        tap(album, 1); // over the count of 2: refused
        album.doneView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        ArrayList<Photo> result = shadowOf(album).getResultIntent().getParcelableArrayListExtra("keyOfEasyPhotosResult");
        assertEquals(2, result.size());
        assertEquals("/sdcard/DCIM/old.jpg", result.get(0).path);
        assertEquals("/sdcard/DCIM/new.jpg", result.get(1).path);
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), result.get(1).uri);
    }

    @Test
    public void videoPickGoesToTheTargetScreenWithTheGroup() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoPicker picker = AppUtils.createActivityPicker(host, true, null);
        picker.includeVideo();
        PhotoPickerSettings.mediaType = 2;
        PhotoPickerSettings.resultActivity = PreviewImageActivity.class;
        PhotoPickerSettings.groupId = 42L;
        picker.start(101);

        AlbumSelectorActivity album = openAlbum(host, 101);
        assertEquals(1, album.photos.size());
        tap(album, 0);
        album.doneView.performClick();

        Intent next = shadowOf(album).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PreviewImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42L, next.getSerializableExtra("projectGroupId"));
        assertEquals(101, next.getIntExtra("requestCode", 0));
        ArrayList<Photo> picked = next.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        assertEquals("video/mp4", picked.get(0).type);
        assertEquals(250, picked.get(0).time);
    }
}
