package app.main.core.ui.live.console.socket;

import com.easysocket.connection.reconnect.AbsReconnection;
import com.easysocket.entity.SocketAddress;

import app.live.console.ConnectFailedRunnable;
import app.live.console.ConnectedRunnable;
import app.live.console.ConsoleStateHolder;
import app.live.console.DisconnectedRunnable;
import live.socket.ControlConnection;

/**
 * 控制器连接的选项回调：连接成功、失败、断开时更新ControlConnection的状态，
 * 并在界面线程通知控制器界面。不自动重连，重新连接由用户在界面上发起。
 */
public class ConnectionOptionCallback extends AbsReconnection {
    public final ControlConnection connection;

    public ConnectionOptionCallback(ControlConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onSocketConnSuccess(SocketAddress socketAddress) {
        connection.connected = true;
        if (connection.listener != null) {
            ConsoleStateHolder holder = (ConsoleStateHolder) connection.listener;
            holder.activity.runOnUiThread(new ConnectedRunnable(holder));
        }
    }

    @Override
    public void onSocketConnFail(SocketAddress socketAddress, boolean isNeedReconnect) {
        connection.connected = false;
        if (connection.listener != null) {
            ConsoleStateHolder holder = (ConsoleStateHolder) connection.listener;
            holder.activity.runOnUiThread(new ConnectFailedRunnable(holder));
        }
    }

    @Override
    public void onSocketDisconnect(SocketAddress socketAddress, boolean isNeedReconnect) {
        connection.connected = false;
        if (connection.listener != null) {
            ConsoleStateHolder holder = (ConsoleStateHolder) connection.listener;
            holder.activity.runOnUiThread(new DisconnectedRunnable(holder));
        }
    }
}
