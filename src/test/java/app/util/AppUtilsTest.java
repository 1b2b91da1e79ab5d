package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.garrinix.cuthome.bean.KuaiSaveBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedPushSettingsComeBackAsTheSameBean() {
        assertNull(AppUtils.getObjectPreference(context, "kuai_userinfo", KuaiSaveBean.class));
        KuaiSaveBean saved = new KuaiSaveBean();
        saved.setLiveStreamName("stream-1");
        saved.setOpenId("open-9");
        AppUtils.putEncodedPreference(context, "kuai_userinfo", saved);

        KuaiSaveBean read = AppUtils.getObjectPreference(context, "kuai_userinfo", KuaiSaveBean.class);
        assertEquals("stream-1", read.getLiveStreamName());
        assertEquals("open-9", read.getOpenId());
        // Plain values come back as the type of the default.
        AppUtils.putPreference(context, "lvmu_setting_beauty_mopi", 0.6f);
        assertEquals(0.6f, (float) AppUtils.getPreference(context, "lvmu_setting_beauty_mopi", 0f), 0f);
        assertEquals(true, AppUtils.getPreference(context, "first_in_app", true));
    }

    @Test
    public void cacheSizeCountsNestedFilesAndDeletingEmptiesIt() throws IOException {
        File cache = new File(context.getCacheDir(), "clip");
        write(new File(cache, "a.png"), 1500);
        write(new File(cache, "frames/b.png"), 600);
        assertEquals(2100, AppUtils.getFolderSize(cache));
        assertEquals("2.05KB", AppUtils.formatFileSize(AppUtils.getFolderSize(cache)));

        AppUtils.clearDirectory(cache);
        assertTrue(cache.isDirectory());
        assertEquals(0, AppUtils.getFolderSize(cache));

        write(new File(cache, "c.png"), 10);
        assertTrue(AppUtils.deleteFolderContents(cache.getPath()));
        assertFalse(cache.exists());
        assertEquals(0, AppUtils.getFolderSize(cache));
    }

    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
