package net.garrinix.cuthome.ui.activity;

import static net.garrinix.cuthome.AsUser.click;
import static net.garrinix.cuthome.AsUser.findText;
import static net.garrinix.cuthome.AsUser.logIn;
import static net.garrinix.cuthome.AsUser.pickInAlbum;
import static net.garrinix.cuthome.AsUser.read;
import static net.garrinix.cuthome.AsUser.visibleText;
import static net.garrinix.cuthome.AsUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.stx.xhb.androidx.XBanner;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.ui.home.GenderPickerListener;
import app.ui.home.HomeFragment;
import app.ui.home.HomeFragment3;
import app.ui.home.QrCodeFragment;
import app.util.AppUtils;
import host.FakeMediaStore;
import net.garrinix.cuthome.LocalApp;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.UploadLiveDataBean;
import net.garrinix.cuthome.bean.UploadPkDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The circle's uploads, the QR-code wall and the card wallet (jobs 23-27) against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class UploadAndCardJobsTest {
    private ActivityController<CircleActivity> controller;
    private CircleActivity circle;
    private View root;

    @Before
    public void setUp() {
        App.userInfo = null;
    }

    @Test
    public void aLiveIsUploadedOnlyWithARegisteredCardAndListedAfterTheReload() throws Exception {
        logIn("13900000151");
        HomeFragment3 hot = (HomeFragment3) openCircleTab(0, "好物推荐");
        // The banner hands the form the categories shown then: the server's, beyond 全部.
        waitFor(() -> visibleText(root, "才艺"));
        UploadLiveActivity upload = Robolectric.buildActivity(UploadLiveActivity.class, tapBanner(hot.banner)).setup().get();
        // The form as its pickers, crops and editors leave it.
        UploadLiveDataBean live = upload.liveData;
        live.setImg(image());
        live.setHead_img(image());
        live.setTitle("新品直播");
        live.setDouyin_id("dy151");
        live.setNickname("阿新");
        live.setCategory(upload.categories.get(0).getName());
        live.setBegin_time("2026-12-20 20:00:00");
        live.setEnd_time("2026-12-20 22:00:00");
        live.setUrl("https://live.example/151");

        submitCard(upload.infoAdapter.getFooterLayout().findViewById(R.id.btn_upload), R.id.btn_submit, R.id.edit_content, "1510000000");
        waitFor(() -> "卡密无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("卡密无效", ShadowToast.getTextOfLatestToast());

        LocalApp.backend().registerCard("1510000151", "13900000151");
        submitCard(upload.infoAdapter.getFooterLayout().findViewById(R.id.btn_upload), R.id.btn_submit, R.id.edit_content, "1510000151");
        waitFor(upload::isFinishing);
        waitFor(() -> hot.liveList.stream().anyMatch(listed -> "新品直播".equals(listed.getTitle())));
        hot.liveRecycler.scrollToPosition(hot.liveAdapter.getItemCount() - 1);
        waitFor(() -> visibleText(root, "新品直播"));
        assertTrue(visibleText(root, "新品直播"));
    }

    @Test
    public void anUploadedPkIsListed() throws Exception {
        logIn("13900000152");
        HomeFragment pk = (HomeFragment) openCircleTab(2, "周末PK赛");
        UploadPkActivity upload = Robolectric.buildActivity(UploadPkActivity.class, tapBanner(pk.banner)).setup().get();
        UploadPkDataBean data = upload.uploadData;
        data.setTitle("擂台赛");
        data.setUrl("https://live.example/152");
        data.setAvatar(image());
        data.setDouyin_name("甲方");
        data.setFans_num("300");
        data.setOther_avatar(image());
        data.setOther_douyin_name("乙方");
        data.setOther_fans_num("400");
        upload.submit.performClick();
        waitFor(upload::isFinishing);
        waitFor(() -> visibleText(root, "擂台赛"));
        assertTrue(visibleText(root, "擂台赛"));
    }

    @Test
    public void theQrWallFiltersByGenderAndCountsAFollowWhenTheUserComesBack() throws Exception {
        QrCodeFragment wall = (QrCodeFragment) openCircleTab(1, "美食小厨");
        new GenderPickerListener(wall).onOptionsSelect(1, 0, 0, null);
        waitFor(() -> !visibleText(root, "美食小厨"));
        assertTrue(visibleText(root, "剪辑爱好者"));
        assertFalse(visibleText(root, "美食小厨"));

        View card = findText(root, "剪辑爱好者");
        while (card.findViewById(R.id.tv_follow) == null) card = (View) card.getParent();
        card.findViewById(R.id.tv_follow).performClick();
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(circle).getNextStartedActivity().getAction());
        controller.pause().stop();
        // Back from Douyin after following there for more than 7 s.
        wall.pendingFollowTime -= 8000;
        controller.start().resume();
        waitFor(() -> wall.currentQrCode.getFollow_count() == 3);
        assertEquals(3, wall.currentQrCode.getFollow_count());
        assertEquals("1", AppUtils.getPreference(RuntimeEnvironment.getApplication(), "follow_list", ""));
    }

    @Test
    public void ownQrCodeUploadOpensAfterTheFollowLimitRefusesAnUnknownCardAndPublishesWithoutOne() throws Exception {
        logIn("13900000153");
        AppUtils.putPreference(RuntimeEnvironment.getApplication(), "follow_list", "1,2,3");
        // Location and pictures allowed before, when the app asked.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES);
        QrCodeFragment wall = (QrCodeFragment) openCircleTab(1, "剪辑爱好者");
        waitFor(() -> wall.defaultLimit == 3);
        wall.rootView.findViewById(R.id.add_text).performClick();
        Intent intent = Shadows.shadowOf(circle).getNextStartedActivity();
        UploadQrCodeActivity upload = Robolectric.buildActivity(UploadQrCodeActivity.class, intent).setup().get();
        // The form filled page by page: 女 and the nickname, the first city and industry, the QR picture and the Douyin fields.
        click(upload.femaleText);
        click(upload.nicknameText);
        answer(upload, "小剪");
        click(upload.nextButton);
        View form = upload.getWindow().getDecorView();
        for (View picked : new View[]{upload.locationText, upload.industryText}) {
            click(picked);
            click(findText(form, "确定"));
        }
        click(upload.nextButton);
        File qr = new File(image());
        FakeMediaStore.add(upload, qr);
        click(upload.qrPlaceholder);
        pickInAlbum(upload, qr.getName());
        click(upload.douyinIdText);
        answer(upload, "dy153");
        click(upload.douyinUidText);
        answer(upload, "20153");
        click(upload.nextButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.findViewById(R.id.nicknameEdit).isShown());
        click(dialog.findViewById(R.id.close_button));
        assertTrue(dialog.findViewById(R.id.nicknameEdit).isShown());
        ((EditText) dialog.findViewById(R.id.nicknameEdit)).setText("1530000000");
        click(dialog.findViewById(R.id.close_button));
        waitFor(() -> "卡密无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("卡密无效", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());

        // Published without a card, it is listed unpinned in the wallet, to be pinned there.
        click(upload.nextButton);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text2));
        waitFor(upload::isFinishing);
        View walletRoot = Robolectric.buildActivity(MyCardActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> visibleText(walletRoot, "抖音号：dy153"));
        assertTrue(visibleText(walletRoot, "我要置顶"));
        assertFalse(visibleText(walletRoot, "置顶中"));
        // Stored with the gender and nickname given: listed under 女 (%E5%A5%B3) as 小剪.
        assertTrue(read(LocalApp.backend().baseUrl() + "/v1/getQrcodeList?gender=%E5%A5%B3").contains("\"nickname\":\"小剪\""));
    }

    @Test
    public void theCardWalletPinsWithARegisteredCardAndDeletes() throws Exception {
        logIn("13700000009");
        LocalApp.backend().registerCard("2700000009", "13700000009");
        MyCardActivity wallet = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        View walletRoot = wallet.getWindow().getDecorView();
        waitFor(() -> visibleText(walletRoot, "我要置顶"));
        click(findText(walletRoot, "我要置顶"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_card)).setText("2700000009");
        dialog.findViewById(R.id.tv_top).performClick();
        waitFor(() -> visibleText(walletRoot, "置顶中"));
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
        assertTrue(((TextView) wallet.findViewById(R.id.tv_time)).getText().toString().startsWith("置顶至 " + tomorrow));

        wallet.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> wallet.qrCodeList.isEmpty());
        assertTrue(wallet.qrCodeList.isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachWalletCardShowsWhoseItIsAboveTheNextCard() throws Exception {
        String token = logIn("13900000154").getToken();
        for (String id : new String[]{"dy1541", "dy1542", "dy1543"}) {
            // Published without a card, with the fields the upload screen sends.
            URLConnection upload = new URL(LocalApp.backend().baseUrl() + "/v1/uploadQrcode?card_pwd=&gender=&province=&city=&industry="
                    + "&nickname=n" + id + "&douyin_id=" + id).openConnection();
            upload.setRequestProperty("Authorization", token);
            upload.getInputStream().close();
        }
        MyCardActivity wallet = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        waitFor(() -> wallet.recyclerView.findViewHolderForAdapterPosition(2) != null);
        Rect uncovered = new Rect(), next = new Rect(), rect = new Rect();
        for (int i = 0; i < 3; i++) {
            View card = wallet.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            card.getGlobalVisibleRect(uncovered);
            if (i < 2 && wallet.recyclerView.findViewHolderForAdapterPosition(i + 1).itemView.getGlobalVisibleRect(next)) {
                uncovered.bottom = Math.min(uncovered.bottom, next.top);
            }
            String id = "dy154" + (i + 1);
            for (View text : new View[]{findText(card, "n" + id), findText(card, "抖音号：" + id)}) {
                assertTrue(id, text != null && text.getGlobalVisibleRect(rect) && uncovered.contains(rect)
                        && rect.height() == text.getHeight());
            }
        }
    }

    /** The circle at tab page, once text shows there; the tab's fragment. */
    private Object openCircleTab(int page, String text) {
        controller = Robolectric.buildActivity(CircleActivity.class).setup();
        circle = controller.get();
        root = circle.getWindow().getDecorView();
        waitFor(() -> visibleText(root, "PK"));
        circle.circleFragment.viewPager.setCurrentItem(page);
        waitFor(() -> visibleText(root, text));
        return circle.circleFragment.fragments.get(page);
    }

    /** Taps the banner's upload slide; the upload screen it starts. */
    private Intent tapBanner(XBanner banner) {
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        return Shadows.shadowOf(circle).getNextStartedActivity();
    }

    /** Taps submit, then the card dialog's button, enters the card and taps the button again. */
    private static void submitCard(View submit, int button, int input, String card) {
        submit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        ((EditText) dialog.findViewById(input)).setText(card);
        dialog.findViewById(button).performClick();
    }

    /** Answers the editor the form has just opened as the user does: types the text and taps 完成. */
    private static void answer(Activity form, String text) {
        Intent opened = Shadows.shadowOf(form).getNextStartedActivity();
        EditSingleInfoActivity edit = Robolectric.buildActivity(EditSingleInfoActivity.class, opened).setup().get();
        edit.singleLineInput.setText(text);
        click(edit.confirmT);
        Shadows.shadowOf(form).receiveResult(opened, Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
    }

    /** A picture as a crop or the album leaves it. */
    private static String image() throws Exception {
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file.getPath();
    }
}
