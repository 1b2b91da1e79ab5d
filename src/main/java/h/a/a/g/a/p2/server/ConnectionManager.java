package h.a.a.g.a.p2.server;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectionManager {
    public volatile List<SocketServer.ClientConnection> clients = new CopyOnWriteArrayList<>();
    public SocketServer.ClientConnection current;

    private ConnectionManager() {
        clients.clear();
    }

    public int size() {
        return clients.size();
    }

    public void disconnect(SocketServer.ClientConnection client) {
        client.close();
        try {
            client.socket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        clients.remove(client);
        if (client == current || size() <= 0) {
            current = null;
        }
    }

    // 单例实例保持者
    public static class ConnectionManagerHolder {
        public static ConnectionManager instance = new ConnectionManager();
    }
}
