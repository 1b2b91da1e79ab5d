package app.main.core.ui.live.record.server;

import android.content.Context;

import app.util.AppUtils;
import live.socket.LiveSocketServer;

/**
 * 本机直播控制服务的地址（Wi-Fi ip和监听端口，"ip:port"），控制器用它避免连接到自己
 */
public class LocalServerInfo {
    public static final LocalServerInfo instance = new LocalServerInfo();
    public String address;

    public static LocalServerInfo getInstance(Context context) {
        // 每次取时刷新：服务未启动时端口为0，不会与任何地址相同
        instance.address = AppUtils.getWifiIpAddress() + ":" + LiveSocketServer.getInstance().port;
        return instance;
    }
}
