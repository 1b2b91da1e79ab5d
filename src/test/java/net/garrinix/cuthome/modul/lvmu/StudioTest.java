package net.garrinix.cuthome.modul.lvmu;

import static net.garrinix.cuthome.AsUser.click;
import static net.garrinix.cuthome.AsUser.ffmpeg;
import static net.garrinix.cuthome.AsUser.findText;
import static net.garrinix.cuthome.AsUser.logIn;
import static net.garrinix.cuthome.AsUser.scrollTo;
import static net.garrinix.cuthome.AsUser.shownItem;
import static net.garrinix.cuthome.AsUser.tap;
import static net.garrinix.cuthome.AsUser.tapItem;
import static net.garrinix.cuthome.AsUser.visibleText;
import static net.garrinix.cuthome.AsUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beauty.BeautyType;
import app.beauty.panel.BeautyPanelFragment;
import app.beauty.panel.ResetDialogFragment;
import app.camera.ui.CameraViewTransformer;
import app.camera.ui.CardManager;
import app.camera.ui.LvmuPanelWindow;
import app.garteria.fragment.LvmuSettingFragment;
import app.garteria.fragment.MaterialFragment;
import app.garteria.fragment.PendantFragment;
import app.garteria.fragment.ProductSelectDialog;
import app.garteria.fragment.SettingsFragment;
import app.garteria.fragment.SmoothingSettingsFragment;
import app.garteria.panel.LvmuSettingsFragment;
import app.garteria.panel.MaterialLinkDialog;
import app.garteria.panel.MaterialListFragment;
import app.garteria.panel.MaterialPickerDialog;
import app.garteria.panel.PendantCategoryFragment;
import app.util.AppUtils;
import com.zenrovo.sdk.MtSDK;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import net.garrinix.cuthome.LocalApp;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.bean.WebObject;
import net.garrinix.cuthome.bean.dao.MaterialRealDao;
import net.garrinix.cuthome.bean.dao.MaterialRelationRealDao;
import net.garrinix.cuthome.bean.dao.PendantRealDao;
import net.garrinix.cuthome.bean.dao.ProductDao;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuBean;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuSettingBean;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;
import net.garrinix.cuthome.ui.activity.SplashActivity;
import net.garrinix.cuthome.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The green-screen studio (jobs 38-44, 46, 48, 53) as a logged-in user opens it, against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StudioTest {
    private Application application;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        // Frames come as the clock passes them, at a screen's pace: the scene sheet's button
        // animates without end.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // What the privacy consent starts, and the permissions the camera tab asks for.
        app.promo.AppUtils.initSdks();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The studio as the camera tab opens it, once its card query has answered. */
    private static LvmuActivity openStudio() {
        LvmuActivity studio = Robolectric.buildActivity(LvmuActivity.class).setup().get();
        waitFor(() -> CardManager.cardBound && studio.controller.isShowing());
        return studio;
    }

    /** A button of the bottom bar (live_controller), which 音效 brings up with the sound board. */
    static View barButton(LvmuActivity studio, int id) {
        waitFor(() -> findText(studio.controller.dragLayout, "音效") != null);
        click(findText(studio.controller.dragLayout, "音效"));
        return studio.controller.dragLayout.findViewById(id);
    }

    /** The sheet that tapping the view opens under tag, once it is laid out. */
    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T open(LvmuActivity studio, View view, String tag) {
        click(view);
        waitFor(() -> {
            Fragment sheet = studio.getSupportFragmentManager().findFragmentByTag(tag);
            return sheet != null && sheet.getView() != null && sheet.getView().isLaidOut();
        });
        return (T) studio.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The settings sheet, opened by tapping the caption as the user does. */
    private static LvmuSettingsFragment openSettings(LvmuActivity studio) {
        return open(studio, studio.controller.marqueeText, "LvmuMenu");
    }

    /** A small file made by the machine's ffmpeg from a lavfi source, e.g. "color=c=red:s=16x16". */
    private static File media(String name, String source, String... output) throws Exception {
        List<String> args = new ArrayList<>(Arrays.asList("-f", "lavfi", "-i", source));
        args.addAll(Arrays.asList(output));
        return ffmpeg(new File(Files.createTempDirectory("studio").toFile(), name), args.toArray(new String[0]));
    }

    /** What the album picker answers for the picked files. */
    private static Intent picked(File... files) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (File file : files) {
            photos.add(new Photo(file.getName(), Uri.fromFile(file), file.getPath(), file.lastModified(), 16, 16, file.length(), 0, "image/png"));
        }
        return new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos);
    }

    /** Answers the activity that host started last for a result, as it would. */
    private static void answer(Activity host, Intent result) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, result);
        settle();
    }

    /** The product group's row in the product picker, scrolled into sight. */
    private static View productRow(ProductSelectDialog products, String name) {
        for (int i = 0; i < products.adapter.getItemCount() && findText(products.recyclerView, name) == null; i++) {
            products.recyclerView.scrollToPosition(i);
            settle();
        }
        View view = findText(products.recyclerView, name);
        while (view.getParent() != products.recyclerView) view = (View) view.getParent();
        return view;
    }

    /** Links the product group to the background picture at index, through its edit icon. */
    private static void link(ProductSelectDialog products, String name, int index) {
        View edit = productRow(products, name).findViewById(R.id.item_product_edit);
        scrollTo(edit);
        click(edit);
        waitFor(() -> {
            MaterialPickerDialog picker = (MaterialPickerDialog) products.getChildFragmentManager().findFragmentByTag("ShopRelateMaterialMenu");
            return picker != null && picker.getView() != null && picker.getView().isLaidOut() && picker.materials.size() == 2;
        });
        MaterialPickerDialog picker = (MaterialPickerDialog) products.getChildFragmentManager().findFragmentByTag("ShopRelateMaterialMenu");
        RecyclerView materials = picker.getView().findViewById(R.id.material_list);
        tapItem(materials, index);
        click(picker.confirmButton);
        waitFor(() -> !picker.isAdded());
    }

    /** The scene sheet's 增加…图片 at the end of that picture list, scrolled to as a user does. */
    private static View addMaterial(MaterialFragment pictures) {
        RecyclerView list = pictures.recyclerView;
        View add = pictures.addButtonView.findViewById(R.id.layout_add_material);
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return add.isShown();
        });
        return add;
    }

    /** A finger on the list, past the middle of the cell at by shift up and left, in a gesture from down. */
    private static void finger(RecyclerView list, int action, long down, View at, int shift) {
        fingers(list, action, down, SystemClock.uptimeMillis(),
                at.getLeft() + at.getWidth() / 2f - shift, at.getTop() + at.getHeight() / 2f - shift);
    }

    /** Fingers at the (x, y) pairs of the view, at time in a gesture from down. */
    private static void fingers(View view, int action, long down, long time, float... xy) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[ids.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        MotionEvent event = MotionEvent.obtain(down, time, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Runs the main looper for a moment of clock (the scene sheet animates without end). */
    private static void settle() {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void greenScreenSettingsAreSavedWithACardAndAppliedAtTheNextStart() throws Exception {
        LocalApp.backend().registerCard("GS00000001", "13900017001");
        logIn("13900017001");
        LvmuActivity studio = openStudio();
        assertTrue(CardManager.cardResult);
        LvmuSettingsFragment settings = openSettings(studio);
        settings.viewPager.setCurrentItem(2);
        SmoothingSettingsFragment greenScreen = (SmoothingSettingsFragment) settings.fragments.get(2);
        greenScreen.thresholdBar.setProgress(80);
        greenScreen.smoothingBar.setProgress(20);
        settings.dismiss();
        waitFor(() -> AppUtils.getObjectPreference(application, "lvmu_config", LvmuBean.class) != null);
        LvmuBean saved = AppUtils.getObjectPreference(application, "lvmu_config", LvmuBean.class);
        assertEquals(0.43f, saved.getThreshold(), 0.001f);
        assertEquals(0.07f, saved.getSmoothing(), 0.001f);

        LvmuActivity next = openStudio();
        waitFor(() -> next.controller.lvmuBean.getThreshold() != 0.4f);
        assertEquals(0.43f, next.controller.lvmuBean.getThreshold(), 0.001f);
        assertEquals(0.07f, next.controller.lvmuBean.getSmoothing(), 0.001f);
    }

    @Test
    public void activationPageWithARegisteredCardActivatesTheStudio() throws Exception {
        UserInfo user = logIn("13900017002");
        LvmuActivity studio = openStudio();
        assertFalse(CardManager.cardResult);
        LvmuSettingsFragment settings = openSettings(studio);
        settings.viewPager.setCurrentItem(2);
        ((SmoothingSettingsFragment) settings.fragments.get(2)).thresholdBar.setProgress(80);
        LvmuSettingFragment caption = (LvmuSettingFragment) settings.fragments.get(0);
        touch(caption.marqueeEditText);
        ShadowActivity.IntentForResult page = shadowOf(studio).getNextStartedActivityForResult();
        assertEquals(510, page.requestCode);
        assertEquals(WebActivity.class.getName(), page.intent.getComponent().getClassName());
        assertEquals(LocalApp.backend().baseUrl() + "/index.php/distribution?user_id=" + user.getUser_id(),
                page.intent.getStringExtra("url"));
        settings.dismiss();
        settle();
        assertNull(AppUtils.getObjectPreference(application, "lvmu_config", LvmuBean.class));

        LocalApp.backend().registerCard("AC00000001", "13900017002");
        shadowOf(studio).receiveResult(page.intent, Activity.RESULT_OK, null);
        waitFor(() -> CardManager.cardResult);
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void captionAndOtherSettingsAreSavedToLvmuSetting() throws Exception {
        LocalApp.backend().registerCard("CS00000001", "13900017003");
        logIn("13900017003");
        // Settings saved before, the caption background at alpha 153 of 255.
        LvmuSettingBean before = new LvmuSettingBean();
        before.setMarqueeIsVisibility(true);
        before.setMarqueeBackgroundAlpha(153);
        before.setPosterAutoPlayTime(5);
        AppUtils.putEncodedPreference(application, "lvmu_setting", before);
        LvmuActivity studio = openStudio();
        LvmuSettingsFragment settings = openSettings(studio);
        assertEquals(153, studio.controller.marqueeText.getBackground().getAlpha());
        LvmuSettingFragment caption = (LvmuSettingFragment) settings.fragments.get(0);
        touch(caption.marqueeEditText);
        caption.marqueeEditText.setText("今日特价");
        assertEquals("今日特价", studio.controller.marqueeText.getText().toString());
        settings.viewPager.setCurrentItem(3);
        SettingsFragment other = (SettingsFragment) settings.fragments.get(3);
        View more = findText(other.rootView, "+");
        scrollTo(more);
        click(more);
        click(more);
        click(findText(other.rootView, "-"));
        other.flipSwitch.setChecked(true);
        settings.dismiss();
        // The bean saved before is there already: the wait is for what the dismissal saves.
        waitFor(() -> "今日特价".equals(AppUtils.getObjectPreference(application, "lvmu_setting", LvmuSettingBean.class).getMarqueeText()));
        LvmuSettingBean saved = AppUtils.getObjectPreference(application, "lvmu_setting", LvmuSettingBean.class);
        assertEquals("今日特价", saved.getMarqueeText());
        assertEquals(6, saved.getPosterAutoPlayTime());
        assertTrue(saved.isFlip());
    }

    /** The server's config and version, as the splash screen caches them: the shop button shows. */
    private void configure() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> (int) AppUtils.getPreference(application, "version_type", 0) == 1
                && !"".equals(AppUtils.getPreference(application, "save_product_url", "")));
    }

    /** The shop page as the studio's shop button opens it, and the page's JavaScript bridge. */
    private static WebObject openShop(LvmuActivity studio) {
        click(barButton(studio, R.id.productLayout));
        WebActivity shop = Robolectric.buildActivity(WebActivity.class, shadowOf(studio).getNextStartedActivity()).setup().get();
        return (WebObject) shadowOf(shop.webViewLayout.getWebView()).getJavascriptInterface("android");
    }

    @Test
    public void shopPageOpensWithTheUsersId() throws Exception {
        configure();
        UserInfo user = logIn("13900017004");
        LvmuActivity studio = openStudio();
        View shop = barButton(studio, R.id.productLayout);
        assertTrue(shop.isShown());
        click(shop);
        Intent page = shadowOf(studio).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(LocalApp.backend().baseUrl() + "/v1/page/page_key/course_shop?user_id=" + user.getUser_id(),
                page.getStringExtra("url"));
    }

    @Test
    public void numpadKeysActAsTheStudioMapsThem() throws Exception {
        logIn("13900017005");
        LvmuActivity studio = openStudio();
        studio.onKeyDown(KeyEvent.KEYCODE_NUMPAD_ADD, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_ADD));
        assertEquals(1.15f, studio.camera2View.getScaleX(), 0.001f);
        studio.onKeyDown(KeyEvent.KEYCODE_NUMPAD_9, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_9));
        assertTrue(studio.camera2View.getTranslationX() > 0 && studio.camera2View.getTranslationY() < 0);
        studio.onKeyDown(KeyEvent.KEYCODE_NUMPAD_8, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_8));
        assertTrue(studio.isShowingVideo);
        assertEquals(View.GONE, studio.imageView.getVisibility());
        studio.onKeyDown(KeyEvent.KEYCODE_NUMPAD_DOT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_DOT));
        assertEquals(View.GONE, studio.controller.marqueeText.getVisibility());
        studio.onKeyDown(KeyEvent.KEYCODE_NUMPAD_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_ENTER));
        assertEquals(1f, studio.camera2View.getScaleX(), 0.001f);
    }

    @Test
    public void stickersFromTheServerAndTheAlbumGoOnThePicture() throws Exception {
        logIn("13900017006");
        LvmuActivity studio = openStudio();
        PendantCategoryFragment sheet = open(studio, studio.controller.dragLayout.findViewById(R.id.btn_sticker), "LvmuMenu");
        waitFor(() -> sheet.pagerAdapter.titles.size() == 3);
        assertEquals(Arrays.asList("自定义", "热门", "节日"), sheet.pagerAdapter.titles);

        sheet.viewPager.setCurrentItem(1);
        PendantFragment hot = (PendantFragment) sheet.fragments.get(1);
        waitFor(() -> hot.recyclerView != null);
        click(findText(shownItem(hot.recyclerView, 0), "爆款"));
        waitFor(() -> studio.controller.stickerView.getStickerCount() == 1);
        assertEquals("爆款", studio.controller.stickerView.stickers.get(0).pendant.getName());

        sheet.viewPager.setCurrentItem(0);
        PendantFragment custom = (PendantFragment) sheet.fragments.get(0);
        waitFor(() -> custom.recyclerView != null);
        tapItem(custom.recyclerView, 0);
        File logo = media("logo.png", "color=c=red:s=16x16", "-frames:v", "1");
        answer(studio, picked(logo));
        waitFor(() -> custom.pendants.size() == 2);
        assertEquals(logo.getPath(), PendantRealDao.getInstance().queryList(99).get(0).getImage());
    }

    @Test
    public void beautyValuesAreSavedWhileTheLicenceStaysRefused() throws Exception {
        logIn("13900017007");
        LvmuActivity studio = openStudio();
        BeautyPanelFragment panel = open(studio, barButton(studio, R.id.btn_beauty), "BeautyDialogFragment");
        waitFor(() -> panel.skinFragment.eyeAdapter != null);
        RecyclerView list = panel.skinFragment.getView().findViewById(R.id.rvList);
        tapItem(list, 1);
        assertEquals("ACTION_" + BeautyType.values()[0].name(), panel.beautyBar.currentAction);
        panel.beautyBar.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        SharedPreferences saved = application.getSharedPreferences("MtSharedPreferences", 0);
        assertEquals(panel.beautyBar.seekBar.getProgress(), saved.getInt("BEAUTY_" + BeautyType.values()[0].name(), -1));
        int status = MtSDK.get().initInfo.status;
        assertTrue(status != 1 && status != 2);

        // A filter picked and then reset is not picked again at the next start.
        panel.viewPager.setCurrentItem(2);
        waitFor(() -> panel.filterFragment.adapter != null);
        tapItem(panel.filterFragment.getView().findViewById(R.id.rvList), 2);
        assertEquals(2, saved.getInt("FILTER_POSITION", 0));
        click(panel.resetButton);
        waitFor(() -> panel.getChildFragmentManager().findFragmentByTag("MtResetDialogFragment") != null);
        ResetDialogFragment reset = (ResetDialogFragment) panel.getChildFragmentManager().findFragmentByTag("MtResetDialogFragment");
        click(reset.dialogView.findViewById(R.id.confirmBtn));
        assertEquals("", saved.getString("FILTER_NAME", ""));
        assertEquals(0, saved.getInt("FILTER_POSITION", 0));
    }

    @Test
    public void builtInAndAlbumBackgroundsBecomeSceneItems() throws Exception {
        logIn("13900017008");
        LvmuActivity studio = openStudio();
        // The built-in picture shows in place of the layout's placeholder.
        waitFor(() -> studio.imageView.getDrawable() instanceof BitmapDrawable);
        assertTrue(studio.imageView.getDrawable() instanceof BitmapDrawable);
        MaterialListFragment scene = open(studio, studio.controller.dragLayout.findViewById(R.id.btn_lvmu_situation), "LvmuMenu");
        scene.productPickerSheet.dismiss();
        scene.viewPager.setCurrentItem(1);
        click(addMaterial(scene.bgImageList));
        File picture = media("back.png", "color=c=blue:s=16x16", "-frames:v", "1");
        answer(studio, picked(picture));
        assertEquals(2, scene.bgImageList.materials.size());
        click(scene.secondTab);
        assertEquals(Arrays.asList(CameraViewTransformer.titleText, picture.getPath()),
                Arrays.asList(studio.images.get(0).getPath(), studio.images.get(1).getPath()));
        assertEquals(CameraViewTransformer.subtitleText, studio.videos.get(0).getPath());
    }

    @Test
    public void productPackFromTheShopNeedsActivationThenItsProductsAreImported() throws Exception {
        File picture = media("main.png", "color=c=green:s=16x16", "-frames:v", "1");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String entry : new String[]{"商品甲/图片素材/主图/main.png", "商品甲/图片素材/主图/宣传图片/poster.png"}) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(Files.readAllBytes(picture.toPath()));
            }
        }
        LocalApp.backend().putFile("pack.zip", zip.toByteArray());
        String share = "{\"type\":6,\"url\":\"/files/pack.zip\"}";
        configure();
        logIn("13900017009");
        openShop(openStudio()).share(share);
        assertTrue(visibleText(ShadowDialog.getLatestDialog(), "暂无下载权限，是否需要去激活使用？"));

        LocalApp.backend().registerCard("PK00000001", "13900017009");
        openShop(openStudio()).share(share);
        waitFor(() -> ProductDao.queryUniqueByName("商品甲") != null);
        ProductBean product = ProductDao.queryUniqueByName("商品甲");
        MaterialBean material = product.getMaterialBeanList().get(0);
        assertTrue(material.getPath().endsWith("商品甲/图片素材/主图/main.png"));
        assertTrue(MaterialRelationRealDao.getInstance().query(false, material.get_id()).get(0).getPath().endsWith("宣传图片/poster.png"));
    }

    @Test
    public void materialsLinkedToProductsAreCycledFromTheKeyboard() throws Exception {
        logIn("13900017010");
        LvmuActivity studio = openStudio();
        MaterialListFragment scene = open(studio, studio.controller.dragLayout.findViewById(R.id.btn_lvmu_situation), "LvmuMenu");
        scene.viewPager.setCurrentItem(1);
        click(addMaterial(scene.bgImageList));
        File red = media("red.png", "color=c=red:s=16x16", "-frames:v", "1");
        File blue = media("blue.png", "color=c=blue:s=16x16", "-frames:v", "1");
        answer(studio, picked(red, blue));
        waitFor(() -> MaterialRealDao.getInstance().query(1, 0).size() == 2);
        // A poster, linked from its own row to both pictures (配置成功).
        scene.viewPager.setCurrentItem(2);
        click(addMaterial(scene.promoImageList));
        File poster = media("poster.png", "color=c=green:s=16x16", "-frames:v", "1");
        answer(studio, picked(poster));
        waitFor(() -> MaterialRealDao.getInstance().query(1, 1).size() == 1);
        RecyclerView promos = scene.promoImageList.recyclerView;
        View relate = promos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_relatate);
        scrollTo(relate);
        click(relate);
        FragmentManager menus = scene.promoImageList.getChildFragmentManager();
        waitFor(() -> menus.findFragmentByTag("MaterialRelationMenu") != null);
        MaterialLinkDialog link = (MaterialLinkDialog) menus.findFragmentByTag("MaterialRelationMenu");
        waitFor(() -> link.materialList.materials != null && link.materialList.materials.size() == 2);
        tapItem(link.materialList.recyclerView, 0);
        tapItem(link.materialList.recyclerView, 1);
        click(link.titleView);
        waitFor(() -> "配置成功".equals(ShadowToast.getTextOfLatestToast()));

        ProductSelectDialog products = scene.productPickerSheet;
        for (String name : new String[]{"商品甲", "商品乙"}) {
            click(products.createLayout);
            Dialog input = products.createGroupDialog.dialog;
            ((EditText) input.findViewById(R.id.dialog_title_content_input)).setText(name);
            click(input.findViewById(R.id.dialog_confirm));
            waitFor(() -> findText(products.recyclerView, name) != null);
        }
        link(products, "商品甲", 0);
        link(products, "商品乙", 1);
        click(products.addLayout);
        settle();
        touch(productRow(products, "商品甲").findViewById(R.id.product_collapse));
        touch(productRow(products, "商品乙").findViewById(R.id.product_collapse));
        click(products.importLayout);
        assertEquals(2, studio.products.size());
        assertEquals(blue.getPath(), studio.images.get(0).getPath());
        assertTrue(studio.controller.posterBanner.isShown());
        assertEquals(poster.getPath(), studio.controller.posters.get(0).getPath());

        // Two quick presses of 0 on the keypad: the next product.
        studio.onKeyDown(KeyEvent.KEYCODE_0, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
        studio.onKeyDown(KeyEvent.KEYCODE_0, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
        waitFor(() -> studio.productIndex == 1);
        assertEquals(red.getPath(), studio.images.get(0).getPath());
    }

    @Test
    public void soundBoardTakesAnImportedSoundWhereItIsDragged() throws Exception {
        logIn("13900017011");
        LvmuActivity studio = openStudio();
        // All nine sounds of the board have their tap areas.
        waitFor(() -> studio.controller.soundRecycler.itemRects.size() == 9);
        assertEquals(9, studio.controller.soundRecycler.itemRects.size());

        click(barButton(studio, R.id.btn_sound_effect));
        SoundLibActivity library = Robolectric.buildActivity(SoundLibActivity.class, shadowOf(studio).getNextStartedActivity()).setup().get();
        waitFor(() -> findText(library.soundList, "导入") != null);
        click(findText(library.soundList, "导入"));
        File bell = media("bell.mp3", "sine=frequency=880:duration=0.2", "-ac", "1", "-ar", "8000");
        answer(library, picked(bell));
        waitFor(() -> library.sounds.size() == 10);
        // The board holds nine: one built-in sound off, the imported one on.
        tapItem(library.soundList, 1);
        tapItem(library.soundList, 10);
        assertEquals(bell.getPath(), library.libraryItems.get(8).getPath());

        // A long press lets the cells move; the imported sound is dragged onto the first cell.
        RecyclerView grid = library.findViewById(R.id.rvSoundLibrary);
        settle();
        View last = grid.findViewHolderForAdapterPosition(8).itemView;
        long down = SystemClock.uptimeMillis();
        finger(grid, MotionEvent.ACTION_DOWN, down, last, 0);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        finger(grid, MotionEvent.ACTION_UP, down, last, 0);
        assertTrue(library.modified);
        settle();
        last = grid.findViewHolderForAdapterPosition(8).itemView;
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        down = SystemClock.uptimeMillis();
        finger(grid, MotionEvent.ACTION_DOWN, down, last, 0);
        finger(grid, MotionEvent.ACTION_MOVE, down, last, 1);
        finger(grid, MotionEvent.ACTION_MOVE, down, first, 10);
        settle();
        finger(grid, MotionEvent.ACTION_UP, down, first, 10);
        assertEquals(bell.getPath(), library.libraryItems.get(0).getPath());

        click(library.applyButton);
        waitFor(() -> bell.getPath().equals(studio.controller.sounds.get(0).getPath()));
        assertEquals(bell.getPath(), studio.controller.sounds.get(0).getPath());
        assertTrue(library.isFinishing());
    }

    @Test
    public void soundButtonBringsUpTheBoardOverTheStudioAndTheSlideBringsBackThePanel() throws Exception {
        logIn("13900017012");
        LvmuActivity studio = openStudio();
        LvmuPanelWindow panel = studio.controller;
        waitFor(() -> panel.soundRecycler.itemRects.size() == 9);
        // The preview is clear until 音效: the board is there but not seen.
        assertEquals(0f, panel.soundRecycler.getAlpha(), 0f);
        assertFalse(panel.soundLibButton.isShown() || panel.controlLayout.isShown());

        click(findText(panel.dragLayout, "音效"));
        waitFor(() -> !panel.panelLayout.isShown());
        assertFalse(panel.panelLayout.isShown());
        for (View view : new View[]{panel.soundRecycler, panel.soundLibButton, panel.controlLayout, panel.stickerView, panel.marqueeText}) {
            assertTrue(view.isShown());
        }
        assertEquals(1f, panel.soundRecycler.getAlpha(), 0f);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        Rect cell = panel.soundRecycler.itemRects.get(0);
        tap(panel.dragLayout, cell.exactCenterX(), cell.exactCenterY());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(panel.soundPlayer.mediaPlayer).getState());

        panel.togglePanel();
        settle();
        assertTrue(panel.panelLayout.isShown());
        assertFalse(panel.controlLayout.isShown());
    }

    @Test
    public void pinchOverTheUnseenBoardZoomsThePictureAndADoubleTapPlaysTheCell() throws Exception {
        logIn("13900017013");
        LvmuActivity studio = openStudio();
        LvmuPanelWindow panel = studio.controller;
        waitFor(() -> panel.soundRecycler.itemRects.size() == 9);
        Rect cell = panel.soundRecycler.itemRects.get(4);
        float x = cell.exactCenterX(), y = cell.exactCenterY();
        long down = SystemClock.uptimeMillis();
        fingers(panel.dragLayout, MotionEvent.ACTION_DOWN, down, down, x - 50, y);
        fingers(panel.dragLayout, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), down, down, x - 50, y, x + 50, y);
        fingers(panel.dragLayout, MotionEvent.ACTION_MOVE, down, down + 20, x - 100, y, x + 100, y);
        assertEquals(2f, panel.dragLayout.cameraView.getScaleX(), 0.01f);

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        down += 1000;
        fingers(panel.dragLayout, MotionEvent.ACTION_DOWN, down, down, x, y);
        fingers(panel.dragLayout, MotionEvent.ACTION_UP, down, down + 50, x, y);
        fingers(panel.dragLayout, MotionEvent.ACTION_DOWN, down + 150, down + 150, x, y);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(panel.soundPlayer.mediaPlayer).getState());
    }
}
