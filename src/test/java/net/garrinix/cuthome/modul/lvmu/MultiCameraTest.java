package net.garrinix.cuthome.modul.lvmu;

import static net.garrinix.cuthome.AsUser.click;
import static net.garrinix.cuthome.AsUser.findText;
import static net.garrinix.cuthome.AsUser.logIn;
import static net.garrinix.cuthome.AsUser.scrollTo;
import static net.garrinix.cuthome.AsUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Build;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.camera.multi.CameraState;
import app.garteria.fragment.MultiDeviceFragment;
import app.garteria.panel.LvmuSettingsFragment;
import app.util2.MiscUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import net.garrinix.cuthome.LocalApp;
import net.garrinix.cuthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Multi-camera (jobs 49, 50): the studio that takes other phones' cameras, and the camera phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class MultiCameraTest {

    /** A message in the app's frame: type and body length, little-endian, then the body. */
    static byte[] frame(int type, byte[] body) {
        return ByteBuffer.allocate(8 + body.length).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(type).putInt(body.length).put(body).array();
    }

    /** Runs the main looper until a whole message has come, and returns its type and body. */
    static Object[] readFrame(InputStream in) throws IOException {
        waitFor(() -> available(in) >= 8);
        DataInputStream data = new DataInputStream(in);
        byte[] header = new byte[8];
        data.readFully(header);
        ByteBuffer fields = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        int type = fields.getInt();
        byte[] body = new byte[fields.getInt()];
        data.readFully(body);
        return new Object[]{type, new String(body, StandardCharsets.UTF_8)};
    }

    static int available(InputStream in) {
        try {
            return in.available();
        } catch (IOException e) {
            return -1;
        }
    }

    static int freePort() throws IOException {
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return probe.getLocalPort();
        }
    }

    /** The studio of a logged-in user who agreed to the privacy terms (which starts the SDKs). */
    static ActivityController<LvmuActivity> openStudio() throws Exception {
        logIn("13800000049");
        app.promo.AppUtils.initSdks();
        ActivityController<LvmuActivity> controller = Robolectric.buildActivity(LvmuActivity.class).setup();
        waitFor(() -> controller.get().controller.isShowing());
        return controller;
    }

    /** The studio settings' tab (the marquee opens the settings), once its view is made. */
    static Fragment settingsTab(LvmuActivity studio, String title) {
        click(studio.controller.marqueeText);
        waitFor(() -> studio.getSupportFragmentManager().findFragmentByTag("LvmuMenu") != null);
        LvmuSettingsFragment settings = (LvmuSettingsFragment) studio.getSupportFragmentManager().findFragmentByTag("LvmuMenu");
        click(findText(settings.getDialog().getWindow().getDecorView(), title));
        Fragment tab = settings.fragments.get(java.util.Arrays.asList(settings.tabTitles).indexOf(title));
        waitFor(() -> tab.getView() != null);
        MiscUtils.lastClickTime = 0;
        return tab;
    }

    @Test
    public void studioListsTwoCamerasAndSwitchesBetweenThem() throws Exception {
        ActivityController<LvmuActivity> controller = openStudio();
        LvmuActivity studio = controller.get();
        MultiDeviceFragment devices = (MultiDeviceFragment) settingsTab(studio, "多机位连接");
        devices.defaultPort = freePort();
        scrollTo(devices.connectHint);
        click(devices.connectHint);
        assertEquals("等待多机位连接···", devices.statusText.getText().toString());

        Socket first = new Socket();
        Socket second = new Socket();
        try {
            waitFor(() -> studio.streamManager.serverSocket != null && studio.streamManager.serverSocket.isBound());
            first.connect(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), devices.defaultPort), 5000);
            first.setSoTimeout(5000);
            // A frame and the name in one write: the studio's reader splits them.
            OutputStream out = first.getOutputStream();
            out.write(concat(frame(3, new byte[]{0, 0, 0, 1, 0x65}), frame(7, "Cam One".getBytes())));
            waitFor(() -> studio.streamManager.connections.size() == 1
                    && "Cam One".equals(studio.streamManager.connections.clients.get(0).deviceInfo));
            second.connect(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), devices.defaultPort), 5000);
            second.setSoTimeout(5000);
            second.getOutputStream().write(frame(7, "Cam Two".getBytes()));
            waitFor(() -> studio.streamManager.connections.size() == 2
                    && "Cam Two".equals(studio.streamManager.connections.clients.get(1).deviceInfo));
            waitFor(() -> "当前已连接2个机位".equals(devices.machineCountText.getText().toString()));
            assertEquals("多机位已连接", devices.statusText.getText().toString());
            // The second camera's arrival stopped the first.
            assertEquals(4, readFrame(first.getInputStream())[0]);

            // The count, scrolled to, opens the device list.
            scrollTo(devices.machineCountText);
            click(devices.machineCountText);
            assertEquals(2, devices.productAdapter.getItemCount());
            assertEquals("Cam One", devices.products.get(0).deviceInfo);
            assertEquals("Cam Two", devices.products.get(1).deviceInfo);

            // Long press of numpad 1 (NumLock on): camera 1 again, camera 2 stopped.
            android.view.KeyEvent press = new android.view.KeyEvent(0, 0, android.view.KeyEvent.ACTION_DOWN,
                    android.view.KeyEvent.KEYCODE_NUMPAD_1, 0, android.view.KeyEvent.META_NUM_LOCK_ON);
            studio.onKeyDown(press.getKeyCode(), press);
            studio.onKeyDown(press.getKeyCode(), press);
            assertEquals(4, readFrame(second.getInputStream())[0]);
            assertEquals(5, readFrame(first.getInputStream())[0]);
            assertTrue(studio.streamManager.connections.current == studio.streamManager.connections.clients.get(0));
        } finally {
            first.close();
            second.close();
            controller.pause().stop().destroy();
        }
    }

    static byte[] concat(byte[] a, byte[] b) {
        return ByteBuffer.allocate(a.length + b.length).put(a).put(b).array();
    }

    @Test
    public void cameraPhoneSendsItsNameObeysTheStudioAndMovesToAnotherStudio() throws Exception {
        try (ServerSocket studio = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             ServerSocket otherStudio = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            studio.setSoTimeout(5000);
            otherStudio.setSoTimeout(5000);
            CameraActivity phone = Robolectric.buildActivity(CameraActivity.class).setup().get();
            waitFor(() -> phone.scanController.isShowing());
            CameraState state = phone.scanController.connector;

            try (Socket link = connectTo(phone, studio)) {
                Object[] name = readFrame(link.getInputStream());
                assertEquals(7, name[0]);
                assertEquals(Build.MANUFACTURER + " " + Build.MODEL, name[1]);
                assertEquals("断开", phone.scanController.statusText.getText().toString());
                link.getOutputStream().write(frame(4, new byte[0]));
                waitFor(() -> state.paused);
                assertTrue(state.paused);
                link.getOutputStream().write(frame(5, new byte[0]));
                waitFor(() -> !state.paused);
                assertFalse(state.paused);

                MiscUtils.lastClickTime = 0;
                click(phone.scanController.contentLayout.findViewById(R.id.linphone));
                waitFor(() -> !state.connected);
                assertEquals(-1, link.getInputStream().read());
            }
            try (Socket link = connectTo(phone, otherStudio)) {
                assertEquals(7, readFrame(link.getInputStream())[0]);
                assertTrue(state.connected);
                assertEquals("127.0.0.1_" + otherStudio.getLocalPort(),
                        app.util.AppUtils.getPreference(phone, "multi_camera_ip_port", ""));
            }
        }
    }

    /** Connects through the popup's connect dialog, as a user types the studio's address. */
    static Socket connectTo(CameraActivity phone, ServerSocket studio) throws IOException {
        MiscUtils.lastClickTime = 0;
        click(phone.scanController.contentLayout.findViewById(R.id.linphone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.rate_reason)).setText("127.0.0.1");
        ((EditText) dialog.findViewById(R.id.rate_content)).setText(String.valueOf(studio.getLocalPort()));
        click(dialog.findViewById(R.id.confirm_close));
        Socket link = studio.accept();
        link.setSoTimeout(5000);
        return link;
    }
}
