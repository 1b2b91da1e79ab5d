package live.socket;

import android.content.Context;

import com.easysocket.connection.holder.ConnectionHolder;
import com.easysocket.entity.OriginReadData;
import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.conn.IConnectionManager;
import com.easysocket.interfaces.conn.ISocketActionListener;
import com.easysocket.interfaces.conn.SocketActionListener;

import app.util2.LogUtil2;
import app.video.ui.LoadingDialog;

/**
 * 控制器端到直播端控制服务的连接状态：地址、是否已连接，以及界面的回调。
 * 连接本身由EasySocket按地址（"ip:port"）保存，发送时用address找到它。
 */
public class ControlConnection {
    public static volatile ControlConnection instance = null;
    public Context context;
    public String host;
    public int port;
    // "ip:port"
    public String address;
    public volatile boolean connected;
    public LoadingDialog statusHelper;
    public StateListener listener;

    /**
     * 直播端发来的消息只记录日志
     */
    public ISocketActionListener socketListener = new SocketActionListener() {
        @Override
        public void onSocketResponse(SocketAddress socketAddress, OriginReadData originReadData) {
            LogUtil2.log("直播控制器收到" + socketAddress + "的消息，长度" + originReadData.getBodyData().length);
        }
    };

    public ControlConnection(Context context) {
        this.context = context;
    }

    public static ControlConnection getInstance(Context context) {
        if (instance == null) {
            synchronized (ControlConnection.class) {
                if (instance == null) {
                    instance = new ControlConnection(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static ControlConnection get(Context context) {
        return getInstance(context);
    }

    public void hideLoading() {
        if (statusHelper != null) {
            statusHelper.dismiss();
        }
    }

    /**
     * 主动断开，不再重连；断开结果由连接的监听通知界面
     */
    public void disconnect() {
        IConnectionManager connection = address == null ? null : ConnectionHolder.getInstance().getConnection(address);
        if (connection != null) {
            connection.disconnect(false);
        }
        connected = false;
    }

    /**
     * 连接状态的接收者（控制器界面）
     */
    public interface StateListener {
    }
}
