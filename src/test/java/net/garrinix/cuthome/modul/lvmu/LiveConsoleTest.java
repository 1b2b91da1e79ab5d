package net.garrinix.cuthome.modul.lvmu;

import static net.garrinix.cuthome.AsUser.click;
import static net.garrinix.cuthome.AsUser.findText;
import static net.garrinix.cuthome.AsUser.scrollTo;
import static net.garrinix.cuthome.AsUser.waitFor;
import static net.garrinix.cuthome.modul.lvmu.MultiCameraTest.frame;
import static net.garrinix.cuthome.modul.lvmu.MultiCameraTest.freePort;
import static net.garrinix.cuthome.modul.lvmu.MultiCameraTest.readFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.garteria.fragment.ControllerFragment;
import app.util2.MiscUtils;
import live.socket.LiveSocketServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import net.garrinix.cuthome.LocalApp;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The live console (jobs 51, 52): the studio obeying a controller phone, and the controller phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class LiveConsoleTest {

    @Test
    public void studioActsOnTheConsoleCommands() throws Exception {
        ActivityController<LvmuActivity> controller = MultiCameraTest.openStudio();
        LvmuActivity studio = controller.get();
        ControllerFragment pairing = (ControllerFragment) MultiCameraTest.settingsTab(studio, "虚拟键盘");
        pairing.pairCode = freePort();
        scrollTo(pairing.statusHintText);
        click(pairing.statusHintText);
        LiveSocketServer server = LiveSocketServer.getInstance();
        try (Socket console = new Socket()) {
            waitFor(() -> server.serverSocket != null && server.serverSocket.isBound());
            console.connect(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), pairing.pairCode), 5000);
            waitFor(() -> "控制器已连接".equals(pairing.statusText.getText().toString()));
            assertEquals("控制器已连接", pairing.statusText.getText().toString());

            OutputStream out = console.getOutputStream();
            out.write(frame(2, new byte[0]));
            waitFor(() -> !studio.controller.isPanelShown);
            assertFalse(studio.controller.isPanelShown);
            out.write(frame(12, new byte[0]));
            waitFor(() -> studio.camera2View.getScaleX() > 1f);
            assertEquals(1.15f, studio.camera2View.getScaleX(), 0.001f);
            String sticker = "{\"id\":1,\"name\":\"爆款\",\"image\":\"" + LocalApp.backend().baseUrl()
                    + "/files/paster_1.png\",\"type\":1,\"isSelected\":true}";
            out.write(frame(50, sticker.getBytes("UTF-8")));
            waitFor(() -> studio.controller.stickerView.getStickerCount() == 1);
            assertEquals("爆款", studio.controller.stickerView.stickers.get(0).pendant.getName());
        } finally {
            controller.pause().stop().destroy();
            server.serverSocket.close();
            server.port = 0;
        }
    }

    @Test
    public void consolePhoneSendsItsKeysAndStickersToTheStudio() throws Exception {
        LiveConsoleActivity phone = Robolectric.buildActivity(LiveConsoleActivity.class).setup().get();
        // A mistyped port is turned away with the address hint.
        typeAddress(phone, "127.0.0.1", "66o9");
        assertEquals("请连接正确的控制器地址", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        typeAddress(phone, "0.0.0.0", 6699);
        assertEquals("请连接正确的控制器地址", ShadowToast.getTextOfLatestToast());

        ShadowSettings.setCanDrawOverlays(true);
        try (ServerSocket studio = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            studio.setSoTimeout(5000);
            typeAddress(phone, "127.0.0.1", studio.getLocalPort());
            try (Socket link = studio.accept()) {
                link.setSoTimeout(5000);
                waitFor(() -> "控制器已连接".equals(phone.connectionStateText.getText().toString()));
                Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                assertEquals(LiveConsoleService.class.getName(), started.getComponent().getClassName());
                LiveConsoleService overlay = Robolectric.buildService(LiveConsoleService.class, started)
                        .create().startCommand(0, 1).get();
                tap(overlay.floatButton);
                View panel = overlay.consolePanel;

                click(panel.findViewById(R.id.key_volume_add_button));
                Object[] key = readFrame(link.getInputStream());
                assertEquals(2, key[0]);
                assertEquals("", key[1]);

                click(findText(panel, "挂件"));
                waitFor(() -> findText(panel, "自定义1") != null);
                click(findText(panel, "自定义1"));
                Object[] sticker = readFrame(link.getInputStream());
                assertEquals(50, sticker[0]);
                assertTrue((String) sticker[1], ((String) sticker[1]).contains("\"type\":99"));
                assertTrue(((String) sticker[1]).contains("\"isSelected\":true"));

                // A single-choice sticker taken off with the clear button goes on again at the next tap.
                click(findText(panel, "节日"));
                waitFor(() -> findText(panel, "边框") != null);
                click(findText(panel, "边框"));
                assertTrue(((String) readFrame(link.getInputStream())[1]).contains("\"isSelected\":true"));
                click(panel.findViewById(R.id.live_pendant_bottom_layout));
                assertEquals(51, readFrame(link.getInputStream())[0]);
                click(findText(panel, "边框"));
                assertTrue(((String) readFrame(link.getInputStream())[1]).contains("\"isSelected\":true"));
            }
        }
    }

    /** The manual connect dialog, with the studio's address typed in. */
    private static void typeAddress(LiveConsoleActivity phone, String ip, Object port) {
        click(phone.manualConnectButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtx_ipaddress)).setText(ip);
        ((EditText) dialog.findViewById(R.id.edtx_center_postion)).setText(String.valueOf(port));
        click(dialog.findViewById(R.id.tx_connect));
    }

    /** A short, still touch: the float button takes it as a tap. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
