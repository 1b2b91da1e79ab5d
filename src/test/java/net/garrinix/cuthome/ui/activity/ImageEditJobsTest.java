package net.garrinix.cuthome.ui.activity;

import static net.garrinix.cuthome.AsUser.click;
import static net.garrinix.cuthome.AsUser.ffmpeg;
import static net.garrinix.cuthome.AsUser.findText;
import static net.garrinix.cuthome.AsUser.pickInAlbum;
import static net.garrinix.cuthome.AsUser.scrollTo;
import static net.garrinix.cuthome.AsUser.shownItem;
import static net.garrinix.cuthome.AsUser.tap;
import static net.garrinix.cuthome.AsUser.tapItem;
import static net.garrinix.cuthome.AsUser.tapTab;
import static net.garrinix.cuthome.AsUser.visibleText;
import static net.garrinix.cuthome.AsUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import app.config.StorageConfig;
import app.util.AppUtils;
import host.FakeMediaStore;
import net.garrinix.cuthome.LocalApp;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.helper.sticker.TextSticker;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Image jobs (29-31) from the screens where the user starts them, on pictures made for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ImageEditJobsTest {
    private static File square;
    private static File photo;
    private Application app;

    @BeforeClass
    public static void makePictures() throws Exception {
        File dir = Files.createTempDirectory("pictures").toFile();
        square = ffmpeg(new File(dir, "square.png"), "-f", "lavfi", "-i", "testsrc=size=1080x1080", "-frames:v", "1");
        photo = ffmpeg(new File(dir, "photo.png"), "-f", "lavfi", "-i", "testsrc=size=1080x720", "-frames:v", "1");
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppUtils.putPreference(app, "isAgreePrivacyPolicy", true);
        App.bitmapCache.clear();
    }

    /** Home's nav item → album (the picture) → the editor with the picture in its crop frame. */
    private EditActivity openEditor(String navItem, File picture) throws Exception {
        FakeMediaStore.add(app, picture);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor(() -> visibleText(root, navItem));
        scrollTo(findText(root, navItem));
        click(findText(root, navItem));
        EditActivity edit = (EditActivity) pickInAlbum(main, picture.getName());
        waitFor(() -> edit.cropView.imageView.getImageBitmap() != null);
        return edit;
    }

    /** The editor's page under its tab title, once the pager shows it. */
    static void page(EditActivity edit, String title) {
        tapTab(edit.tabLayout, title);
        waitFor(() -> edit.viewPager.getCurrentItem() == edit.pageTitles.indexOf(title));
    }

    /** Taps 完成 and waits for the pieces on the save screen. */
    private static Intent cut(EditActivity edit) {
        click(edit.actionText);
        waitFor(() -> Shadows.shadowOf(edit).peekNextStartedActivity() != null);
        Intent save = Shadows.shadowOf(edit).getNextStartedActivity();
        assertEquals(SaveImageActivity.class.getName(), save.getComponent().getClassName());
        return save;
    }

    private static void assertPieces(int count, int width, int height) {
        assertEquals(count, App.bitmapCache.size());
        for (Bitmap piece : App.bitmapCache) {
            assertEquals(width + "x" + height, piece.getWidth() + "x" + piece.getHeight());
        }
    }

    @Test
    public void douyinGridCutsThreeTallPiecesUnderAShape() throws Exception {
        EditActivity edit = openEditor("抖音宫格", square);
        page(edit, "图形");
        tapItem(edit.fragments.get(2).tabRecyclerView, 0);
        assertNotNull(edit.stickerManager.graphicsSticker.bitmap);

        Intent save = cut(edit);
        assertEquals(3, save.getIntExtra("imageX", 0));
        // Three 9:16 pieces side by side across the picture's width.
        assertPieces(3, 360, 640);
    }

    @Test
    public void wechatGridCutsSixSquaresWithAServerFont() throws Exception {
        EditActivity edit = openEditor("朋友圈宫格", photo);
        page(edit, "文字");
        tapItem(edit.fragments.get(3).tabRecyclerView, 0);
        TextSticker sticker = edit.stickerManager.selectedText;
        waitFor(() -> sticker.initialized);
        // A tap on the text opens its editor; 字体 lists the server's fonts.
        tap(sticker, (sticker.points[0] + sticker.points[4]) / 2, (sticker.points[1] + sticker.points[5]) / 2);
        assertTrue(edit.textEditPopup.isShowing());
        click(edit.textEditPopup.toggleText);
        waitFor(() -> !edit.fontPanel.fontList.isEmpty());
        click(shownItem(edit.fontPanel.recyclerView, 0).findViewById(R.id.layout));
        waitFor(() -> sticker.fontPath != null && new File(sticker.fontPath).isFile());
        assertEquals("font_1.ttf", new File(sticker.fontPath).getName());
        edit.textEditPopup.dismiss();

        cut(edit);
        // Two rows of three squares over the 3:2 picture.
        assertPieces(6, 360, 360);
    }

    @Test
    public void savedPiecesAreWrittenToTheGallery() {
        for (int i = 0; i < 3; i++) App.bitmapCache.add(Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(app, SaveImageActivity.class).putExtra("imageX", 3).putExtra("imageY", 1);
        SaveImageActivity save = Robolectric.buildActivity(SaveImageActivity.class, intent).setup().get();
        click(save.homeButton);
        waitFor(() -> save.isGenerateDone);
        assertEquals(3, save.imageFiles.size());
        for (File file : save.imageFiles) {
            assertTrue(file.length() > 0);
            assertEquals(StorageConfig.outputDir, file.getParent());
        }
    }

    @Test
    public void cropOfAPickedPictureIsSquare() throws Exception {
        FakeMediaStore.add(app, photo);
        UploadPkActivity upload = Robolectric.buildActivity(UploadPkActivity.class).setup().get();
        click(upload.findViewById(R.id.upload_pk_data_avatar_layout));
        pickInAlbum(upload, photo.getName());
        Intent cropIntent = Shadows.shadowOf(upload).getNextStartedActivity();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        waitFor(() -> crop.cropView.imageView.getImageBitmap() != null);
        click(crop.confirmT);
        waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(crop).getResultCode());
        String path = Shadows.shadowOf(crop).getResultIntent().getStringExtra("cropBitmapPath");
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        assertEquals(size.outWidth, size.outHeight);
        assertTrue(size.outWidth > 0);
    }
}
