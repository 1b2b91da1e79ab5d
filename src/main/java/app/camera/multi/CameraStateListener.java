package app.camera.multi;

import android.os.Handler;
import android.os.Looper;

import app.camera.ui.ConnectFailedNotifier;
import app.camera.ui.ControllerListener;
import app.camera.ui.DisconnectedNotifier;
import app.camera.ui.SendDeviceInfoTask;

import com.easysocket.connection.reconnect.AbsReconnection;
import com.easysocket.entity.SocketAddress;

/**
 * Watches the studio connection (set as the socket option's connection watcher): keeps
 * CameraState.connected and paused up to date and has the popup report each outcome on the UI
 * thread: on success it sends this device's name (SendDeviceInfoTask), on failure and on
 * disconnect it tells the user.
 */
public class CameraStateListener extends AbsReconnection {

    public final CameraState state;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CameraStateListener(CameraState state) {
        this.state = state;
    }

    @Override
    public void onSocketConnSuccess(SocketAddress socketAddress) {
        state.connected = true;
        state.paused = false;
        ControllerListener listener = state.controllerListener;
        if (listener != null) {
            handler.post(new SendDeviceInfoTask(listener));
        }
    }

    @Override
    public void onSocketConnFail(SocketAddress socketAddress, boolean isNeedReconnect) {
        state.connected = false;
        ControllerListener listener = state.controllerListener;
        if (listener != null) {
            handler.post(new ConnectFailedNotifier(listener));
        }
    }

    @Override
    public void onSocketDisconnect(SocketAddress socketAddress, boolean isNeedReconnect) {
        state.connected = false;
        ControllerListener listener = state.controllerListener;
        if (listener != null) {
            handler.post(new DisconnectedNotifier(listener));
        }
    }
}
