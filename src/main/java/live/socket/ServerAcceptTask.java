package live.socket;

import app.util2.LogUtil2;

import java.net.ServerSocket;
import java.net.Socket;

import net.garrinix.cuthome.modul.lvmu.socket.server.entity.DefaultMessageProtocol;
import h.a.a.g.a.p2.server.ProtocolRegistry;

/**
 * 启动服务端并持续接收客户端连接
 */
public class ServerAcceptTask implements Runnable {
    public final LiveSocketServer server;

    public ServerAcceptTask(LiveSocketServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        LiveSocketServer server1 = server;
        try {
            server1.serverSocket = new ServerSocket(server1.port);
            ProtocolRegistry.instance.protocol = new DefaultMessageProtocol();
            LogUtil2.log("端口" + server1.port + "已连接");
            Socket socket;
            LiveSocketServer.ClientSession session;
            while (true) {
                socket = server1.serverSocket.accept();
                session = server1.new ClientSession(socket);
                server1.clientPool.execute(session);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
