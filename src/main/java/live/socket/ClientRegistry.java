package live.socket;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 直播控制器服务端的连接列表：所有已连接的session和最近连接的那一个
 */
public class ClientRegistry {
    // 接收线程添加，读取线程移除
    public final List<LiveSocketServer.ClientSession> clients = new CopyOnWriteArrayList<>();
    public LiveSocketServer.ClientSession current;

    private ClientRegistry() {
    }

    // 单例实例保持者
    public static class Holder {
        public static final ClientRegistry INSTANCE = new ClientRegistry();
    }
}
