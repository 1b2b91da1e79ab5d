package net.garrinix.cuthome.modul.lvmu;

import static net.garrinix.cuthome.AsUser.click;
import static net.garrinix.cuthome.AsUser.ffmpeg;
import static net.garrinix.cuthome.AsUser.findText;
import static net.garrinix.cuthome.AsUser.scrollTo;
import static net.garrinix.cuthome.AsUser.tapItem;
import static net.garrinix.cuthome.AsUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;

import app.live.push.AliPushManager;
import app.live.push.PlatformPickerDialog;
import app.live.push.PushConfigDialog;
import com.dolphkon.scanlib.activity.ScanActivity;
import app.util.AppUtils;

import net.garrinix.cuthome.LocalApp;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.KuaiSaveBean;
import net.garrinix.cuthome.modul.lvmu.live.MediaRecordService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The studio's live push (job 45) and screen recording (job 47). */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class LivePushTest {
    private LvmuActivity studio;

    @Before
    public void openStudio() throws Exception {
        // The push platforms are offered in this version only.
        AppUtils.putPreference(RuntimeEnvironment.getApplication(), "version_type", 1);
        studio = MultiCameraTest.openStudio().get();
    }

    /** The panel's push button, past the third-party warning, to the platform's push settings. */
    private Dialog pushSettings(String platform) {
        click(StudioTest.barButton(studio, R.id.pushPlatformLayout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_close));
        waitFor(() -> studio.getSupportFragmentManager().findFragmentByTag("SelectPlatformMenu") != null);
        // The list shows four rows: the later ones are scrolled to.
        PlatformPickerDialog picker = (PlatformPickerDialog) studio.getSupportFragmentManager().findFragmentByTag("SelectPlatformMenu");
        int row = 0;
        while (!picker.platforms.get(row).getPlatomType().getName().equals(platform)) row++;
        tapItem(picker.platformList, row);
        waitFor(() -> studio.getSupportFragmentManager().findFragmentByTag("PushMenuConfig") != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void typedRtmpUrlIsPushedAndTheFailedConnectionIsShown() {
        Dialog settings = pushSettings("视频号");
        click(settings.findViewById(R.id.start_view));
        assertEquals("请输入推流地址", ShadowToast.getTextOfLatestToast());

        ((EditText) settings.findViewById(R.id.push_url_edit)).setText("rtmp://127.0.0.1:1/live/");
        ((EditText) settings.findViewById(R.id.push_secret_edit)).setText("stream");
        click(settings.findViewById(R.id.start_view));
        ShadowActivity.IntentForResult capture = Shadows.shadowOf(studio).getNextStartedActivityForResult();
        Shadows.shadowOf(studio).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        AliPushManager manager = AliPushManager.getInstance();
        waitFor(() -> "连接失败,请检查推流地址是否正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("连接失败,请检查推流地址是否正确", ShadowToast.getTextOfLatestToast());
        assertEquals(0, manager.pushState);
        assertNull(manager.pusher);
        assertTrue(AppUtils.getPreference(studio, "other_push_platform", "").toString().length() > 0);
    }

    @Test
    public void scannedPushUrlGoesIntoTheUrlFieldBesideTheScanButton() {
        Dialog settings = pushSettings("其他");
        scrollTo(settings.findViewById(R.id.scan_view));
        click(settings.findViewById(R.id.scan_view));
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(studio).getNextStartedActivityForResult();
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup().get();
        scanner.resultEdit.setText("rtmp://127.0.0.1:1/live/scanned");
        click(scanner.doneButton);
        Shadows.shadowOf(studio).receiveResult(scan.intent, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
        EditText url = settings.findViewById(R.id.push_url_edit);
        assertTrue(url.isShown());
        assertEquals("rtmp://127.0.0.1:1/live/scanned", url.getText().toString());
        // 开始推流, below the settings, asks for the screen capture.
        click(settings.findViewById(R.id.start_view));
        // 4387 is the dialog's own code, in the low bits of the one its fragment manager gives.
        assertEquals(4387, Shadows.shadowOf(studio).getNextStartedActivityForResult().requestCode & 0xffff);
    }

    @Test
    public void kuaishouAsksForTheSignInThatTheAbsentAppCannotGive() throws Exception {
        Dialog settings = pushSettings("快手");
        EditText title = settings.findViewById(R.id.title_view);
        scrollTo(title);
        click(title);
        title.setText("周末上新");
        click(settings.findViewById(R.id.start_view));
        assertEquals("请绑定快手账号！", ShadowToast.getTextOfLatestToast());
        assertEquals("周末上新", ((PushConfigDialog) studio.getSupportFragmentManager().findFragmentByTag("PushMenuConfig")).pushTitle);
        scrollTo(settings.findViewById(R.id.bind_view));
        click(settings.findViewById(R.id.bind_view));
        assertEquals("请安装快手App并登陆快手账号", ShadowToast.getTextOfLatestToast());
        assertEquals("", AliPushManager.getInstance().openId);

        // An account bound on this device before, with its cover: the server knows no authorisation of it.
        KuaiSaveBean bound = new KuaiSaveBean();
        bound.setOpenId("ks45");
        File cover = ffmpeg(new File(studio.getCacheDir(), "cover.png"), "-f", "lavfi", "-i", "color=red:s=64x64", "-frames:v", "1");
        bound.setCoverPath(cover.getPath());
        AppUtils.putEncodedPreference(studio, "kuai_userinfo", bound);
        click(settings.findViewById(R.id.close_view));
        FragmentManager fragments = studio.getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentByTag("PushMenuConfig") == null);
        click(findText(((DialogFragment) fragments.findFragmentByTag("SelectPlatformMenu")).getDialog().getWindow().getDecorView(), "快手"));
        waitFor(() -> fragments.findFragmentByTag("PushMenuConfig") != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.start_view));
        waitFor(() -> "未授权快手账号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未授权快手账号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordButtonStartsTheRecordingServiceWithTheCapture() {
        click(StudioTest.barButton(studio, R.id.btn_record));
        ShadowActivity.IntentForResult capture = Shadows.shadowOf(studio).getNextStartedActivityForResult();
        assertEquals(10011, capture.requestCode);
        Intent grant = new Intent("grant");
        Shadows.shadowOf(studio).receiveResult(capture.intent, Activity.RESULT_OK, grant);

        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MediaRecordService.class.getName(), started.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, started.getIntExtra("resultCode", 0));
        assertEquals("grant", ((Intent) started.getParcelableExtra("data")).getAction());
        // Robolectric has no MediaProjection: the service gets as far as asking for it, then stops.
        MediaRecordService service = Robolectric.buildService(MediaRecordService.class, started).create().startCommand(0, 1).get();
        assertFalse(service.recording);
        assertNull(service.projection);
    }
}
