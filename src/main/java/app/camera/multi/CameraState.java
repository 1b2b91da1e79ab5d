package app.camera.multi;

import android.content.Context;

import app.camera.ui.ControllerListener;
import app.video.ui.LoadingDialog;

import com.easysocket.EasySocket;
import com.easysocket.entity.OriginReadData;
import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.conn.ISocketActionListener;
import com.easysocket.interfaces.conn.SocketActionListener;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The camera phone's one connection to a studio (multi-camera client): where it goes, whether it
 * is up, and whether the studio has paused this camera. LvmuControllerPopup fills in the address
 * and opens the socket; CameraStateListener keeps connected up to date; messageListener reads the
 * studio's commands, 4 (stop sending) and 5 (send again). CameraProxy encodes and sends frames
 * only while connected and not paused.
 */
public class CameraState {

    /**
     * What the popup registers to be told of the connection (ControllerListener).
     */
    public interface StateListener {
    }

    private static CameraState instance;

    public final Context context;
    public String ip;
    public int port;
    /**
     * "ip:port", compared with the live-console connection's address.
     */
    public String address;
    public volatile boolean connected;
    public volatile boolean paused;
    public LoadingDialog loadingDialog;
    public ControllerListener controllerListener;

    public final ISocketActionListener messageListener = new SocketActionListener() {
        @Override
        public void onSocketResponse(SocketAddress socketAddress, OriginReadData originReadData) {
            byte[] header = originReadData.getHeaderData();
            if (header == null || header.length < 4) {
                return;
            }
            int type = ByteBuffer.wrap(header, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            if (type == 4) {
                paused = true;
            } else if (type == 5) {
                paused = false;
            }
        }
    };

    private CameraState(Context context) {
        this.context = context;
    }

    public static synchronized CameraState getInstance(Context context) {
        if (instance == null) {
            instance = new CameraState(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Closes the connection; CameraStateListener hears it and reports the disconnect.
     */
    public void disconnect() {
        EasySocket.getInstance().getDefconnection().disconnect(false);
    }
}
