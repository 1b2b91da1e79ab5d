package net.garrinix.cuthome.ui.activity;

import static net.garrinix.cuthome.AsUser.click;
import static net.garrinix.cuthome.AsUser.ffmpeg;
import static net.garrinix.cuthome.AsUser.findText;
import static net.garrinix.cuthome.AsUser.pickInAlbum;
import static net.garrinix.cuthome.AsUser.shownItem;
import static net.garrinix.cuthome.AsUser.tap;
import static net.garrinix.cuthome.AsUser.tapItem;
import static net.garrinix.cuthome.AsUser.visibleText;
import static net.garrinix.cuthome.AsUser.waitFor;
import static net.garrinix.cuthome.ui.activity.ImageEditJobsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;
import host.FakeMediaStore;
import net.garrinix.cuthome.LocalApp;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.helper.easyphotos.ui.AlbumSelectorActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Video jobs (32-37) from the screens where the user starts them, on short videos made for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class VideoEditJobsTest {
    /**
     * 2 s at 30 fps with sound; a 3.5 s intro at 25 fps without sound (with the clip, longer than the
     * server's 4 s song); a copy of the clip whose MD5 starts with 0; a picture.
     */
    private static File clip;
    private static File intro;
    private static File zeroMd5;
    private static File still;
    private Application app;

    @BeforeClass
    public static void makeVideos() throws Exception {
        File dir = Files.createTempDirectory("videos").toFile();
        clip = ffmpeg(new File(dir, "clip.mp4"), "-f", "lavfi", "-i", "testsrc=size=180x320:rate=30", "-f", "lavfi",
                "-i", "sine=frequency=440", "-t", "2", "-pix_fmt", "yuv420p");
        intro = ffmpeg(new File(dir, "intro.mp4"), "-f", "lavfi", "-i", "testsrc2=size=180x320:rate=25", "-t", "3.5",
                "-pix_fmt", "yuv420p");
        still = ffmpeg(new File(dir, "still.png"), "-f", "lavfi", "-i", "testsrc=size=180x320", "-frames:v", "1");
        for (int i = 0; zeroMd5 == null || !md5(zeroMd5).startsWith("0"); i++) {
            zeroMd5 = ffmpeg(new File(dir, "zero.mp4"), "-i", clip.getPath(), "-c", "copy", "-metadata", "comment=" + i);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppUtils.putPreference(app, "isAgreePrivacyPolicy", true);
    }

    private static String md5(File file) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static String metadata(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        return retriever.extractMetadata(key);
    }

    private static void assertLength(long expectedMs, String path) {
        long ms = Long.parseLong(metadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION));
        assertTrue(path + " lasts " + ms + " ms, not about " + expectedMs, Math.abs(ms - expectedMs) < 150);
    }

    private static String size(String path) {
        return metadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + "x"
                + metadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    /** The home screen with the media in the album. */
    private MainTabActivity home(File... media) throws Exception {
        for (File file : media) FakeMediaStore.add(app, file);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        waitFor(() -> visibleText(main.getWindow().getDecorView(), "视频裁剪"));
        return main;
    }

    /** Home's nav item → album (the video) → the editor. */
    private EditActivity openEditor(String navItem, File video) throws Exception {
        MainTabActivity main = home(video);
        click(findText(main.getWindow().getDecorView(), navItem));
        return (EditActivity) pickInAlbum(main, video.getName());
    }

    /** Taps the editor's action (保存, 裁剪, 优化) and waits for the screen it opens. */
    private static Intent act(EditActivity edit, Class<? extends Activity> next) {
        click(edit.actionText);
        waitFor(() -> Shadows.shadowOf(edit).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(edit).getNextStartedActivity();
        assertNotNull("nothing opened after " + edit.actionText.getText(), intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static List<VideoInfo> videosOf(long group) {
        List<VideoInfo> videos = new ArrayList<>();
        for (VideoInfo info : App.daoSession.videoInfoDao.loadAll()) {
            if (info.getPid() == group) videos.add(info);
        }
        return videos;
    }

    @Test
    public void composedGroupVideoHasTheIntroTheMusicAndACover() throws Exception {
        MainTabActivity main = home(clip, intro);
        click(findText(main.getWindow().getDecorView(), "视频合成"));
        Dialog name = dialogWith(R.id.et_worksName);
        ((EditText) name.findViewById(R.id.et_worksName)).setText("新品");
        click(name.findViewById(R.id.tv_confirm));
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        EditActivity edit = (EditActivity) pickInAlbum(main, clip.getName());
        long group = edit.projectGroupId;

        page(edit, "音乐");
        RecyclerView music = edit.fragments.get(0).tabRecyclerView;
        waitFor(() -> music.getAdapter().getItemCount() > 1);
        tapItem(music, 1);
        waitFor(() -> edit.musicPlayer.sourcePath != null);
        page(edit, "背景");
        RecyclerView backgrounds = edit.fragments.get(1).tabRecyclerView;
        waitFor(() -> backgrounds.getAdapter().getItemCount() > 3);
        tapItem(backgrounds, 3);
        assertTrue(edit.videoBackgroundPath, edit.videoBackgroundPath.endsWith("/files/bg_1.png"));
        page(edit, "片头");
        tapItem(edit.fragments.get(2).tabRecyclerView, 1);
        pickInAlbum(edit, intro.getName());
        // 5.5 s at 1280x720 takes ffmpeg a while on a small machine.
        waitFor(() -> !edit.isMerging);
        assertEquals("720x1280", size(edit.mergedVideoPath));
        // The switch merges the intro again, at the new canvas size.
        click(edit.switchText);
        assertEquals("横屏", edit.switchText.getText().toString());
        waitFor(() -> !edit.isMerging);
        assertLength(5500, edit.mergedVideoPath);
        assertEquals("1280x720", size(edit.mergedVideoPath));

        Intent saved = act(edit, SaveVideoActivity.class);
        assertEquals(group, saved.getSerializableExtra("projectGroupId"));
        List<VideoInfo> videos = videosOf(group);
        assertEquals(1, videos.size());
        // Intro and video, the song repeated under them; the length as the lists show it.
        assertLength(5500, videos.get(0).getVideoPath());
        assertEquals("1280x720", size(videos.get(0).getVideoPath()));
        assertEquals("yes", metadata(videos.get(0).getVideoPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
        assertEquals("00:05", videos.get(0).getDuration());
        File cover = new File(videos.get(0).getImagePath());
        assertTrue(cover.isFile());
        // Named as the delete paths read covers.
        assertTrue(cover.getName().startsWith("video_cover_disk_cache_"));
    }

    @Test
    public void videoIsCutIntoThreeEqualParts() throws Exception {
        EditActivity edit = openEditor("视频裁剪", clip);
        tapItem(edit.fragments.get(0).tabRecyclerView, 1);
        Intent result = act(edit, SaveCutVideoActivity.class);
        List<String> parts = result.getStringArrayListExtra("cut_video_list");
        assertEquals(3, parts.size());
        for (String part : parts) assertLength(667, part);
    }

    @Test
    public void clipAndDynamicCoverAreCut() throws Exception {
        EditActivity edit = openEditor("视频裁剪", clip);
        page(edit, "精彩片段");
        List<String> clips = act(edit, SaveCutVideoActivity.class).getStringArrayListExtra("cut_video_list");
        // The 3 s selection of a 2 s video.
        assertEquals(1, clips.size());
        assertLength(2000, clips.get(0));

        page(edit, "序号");
        RecyclerView numbers = edit.fragments.get(4).tabRecyclerView;
        waitFor(() -> numbers.getAdapter().getItemCount() > 1);
        tapItem(numbers, 1);
        waitFor(() -> edit.stickerManager.numberSticker != null);
        // The server's numbers, one a cell, go onto the covers.
        assertEquals(3, edit.stickerManager.numberSticker.items.size());
        page(edit, "动态封面");
        waitFor(() -> edit.cropView.imageView.getImageBitmap() != null);
        List<String> covers = act(edit, SaveCutVideoActivity.class).getStringArrayListExtra("cut_video_list");
        // The three cells of the grid, each as long as the video.
        assertEquals(3, covers.size());
        for (String cover : covers) assertLength(2000, cover);
    }

    @Test
    public void cutResultsOpenInThePlayer() throws Exception {
        ArrayList<String> parts = new ArrayList<>(Arrays.asList(clip.getPath(), intro.getPath()));
        Intent intent = new Intent(app, SaveCutVideoActivity.class).putStringArrayListExtra("cut_video_list", parts);
        SaveCutVideoActivity results = Robolectric.buildActivity(SaveCutVideoActivity.class, intent).setup().get();
        tapItem(results.recyclerView, 1);
        Intent play = Shadows.shadowOf(results).getNextStartedActivity();
        CutVideoPlayerActivity player = Robolectric.buildActivity(CutVideoPlayerActivity.class, play).setup().get();
        assertEquals(1, player.viewPager.getCurrentItem());
        assertEquals(parts, player.videoList);
    }

    @Test
    public void optimisedVideoHasANewFullMd5() throws Exception {
        EditActivity edit = openEditor("视频优化", zeroMd5);
        // The old file's MD5, with its leading 0.
        String old = "MD5值：" + md5(zeroMd5);
        waitFor(() -> edit.fragments.get(0).oldMd5Text.getText().toString().equals(old));
        assertEquals(old, edit.fragments.get(0).oldMd5Text.getText().toString());

        click(edit.actionText);
        waitFor(() -> edit.fragments.get(0).newMd5Text.getText().toString().matches("新MD5值：[0-9a-f]{32}"));
        String shown = edit.fragments.get(0).newMd5Text.getText().toString();
        assertTrue(shown, shown.matches("新MD5值：[0-9a-f]{32}"));
        assertNotEquals(old, shown.substring(1));
    }

    @Test
    public void deletedGroupTakesItsCoverAlong() throws Exception {
        HistoryRecordBean group = new HistoryRecordBean();
        group.setName("旧组");
        App.daoSession.historyRecordBeanDao.insert(group);
        File cover = new File(AppUtils.getDirPath("cover"), "video_cover_disk_cache_1.png");
        Files.write(cover.toPath(), new byte[]{1});
        VideoInfo video = new VideoInfo();
        video.setPid(group.get_id());
        video.setVideoPath(clip.getPath());
        video.setImagePath(cover.getPath());
        App.daoSession.videoInfoDao.insert(video);

        MainTabActivity main = home();
        RecyclerView homeList = main.findViewById(R.id.recyclerView);
        homeList.scrollToPosition(homeList.getAdapter().getItemCount() - 1);
        waitFor(() -> visibleText(main.getWindow().getDecorView(), "草稿箱"));
        click(findText(main.getWindow().getDecorView(), "草稿箱"));
        HistoryRecordListActivity list = Robolectric.buildActivity(HistoryRecordListActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        View root = list.getWindow().getDecorView();
        waitFor(() -> visibleText(root, "旧组"));
        // 全选 shows only in select mode, in place of the back icon.
        assertFalse(visibleText(root, "全选"));
        click(findText(root, "选择"));
        assertTrue(visibleText(root, "全选"));
        click(findText(root, "取消"));

        menu(list, "重命名");
        Dialog rename = dialogWith(R.id.edit_name);
        ((EditText) rename.findViewById(R.id.edit_name)).setText("新组");
        click(rename.findViewById(R.id.btn_confirm));
        waitFor(() -> visibleText(root, "新组"));
        assertEquals("新组", App.daoSession.historyRecordBeanDao.load(group.get_id()).getName());

        menu(list, "删除");
        click(dialogWith(R.id.tv_content).findViewById(R.id.btn_confirm));
        waitFor(() -> !cover.exists());
        assertEquals(0, App.daoSession.historyRecordBeanDao.count());
        assertTrue(!cover.exists());
    }

    /** The dialog showing now with that view (the home's pop-up ad may show at any time). */
    private static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** The first row's menu, then its entry. */
    private static void menu(HistoryRecordListActivity list, String entry) {
        RecyclerView rows = list.findViewById(R.id.record_list);
        click(shownItem(rows, 0).findViewById(R.id.menu_button));
        Dialog menu = dialogWith(R.id.recycler_view);
        waitFor(() -> visibleText(menu, entry));
        RecyclerView dbg = menu.findViewById(R.id.recycler_view);
        click(findText(menu.getWindow().getDecorView(), entry));
    }

    @Test
    public void videoIsAddedToASavedGroupThroughItsEmptySlot() throws Exception {
        HistoryRecordBean group = new HistoryRecordBean();
        group.setName("已存组");
        App.daoSession.historyRecordBeanDao.insert(group);
        FakeMediaStore.add(app, clip);
        FakeMediaStore.add(app, still);
        Intent intent = new Intent(app, SaveVideoActivity.class).putExtra("projectGroupId", group.get_id());
        SaveVideoActivity saved = Robolectric.buildActivity(SaveVideoActivity.class, intent).setup().get();
        assertEquals("播放", saved.shareText.getText().toString());
        assertEquals("分享", saved.saveText.getText().toString());
        View slot = shownItem(saved.recyclerView, 0);
        tap(saved.recyclerView, slot.getX() + slot.getWidth() / 2f, slot.getY() + slot.getHeight() / 2f);

        Intent opened = Shadows.shadowOf(saved).peekNextStartedActivity();
        AlbumSelectorActivity album = Robolectric.buildActivity(AlbumSelectorActivity.class, opened).setup().get();
        assertEquals(1, album.photos.size());
        EditActivity edit = (EditActivity) pickInAlbum(saved, clip.getName());
        assertEquals(group.get_id(), edit.projectGroupId);
        act(edit, SaveVideoActivity.class);
        assertEquals(1, videosOf(group.get_id()).size());
    }
}
