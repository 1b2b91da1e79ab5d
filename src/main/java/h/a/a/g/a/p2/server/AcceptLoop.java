package h.a.a.g.a.p2.server;

import app.util2.LogUtil2;

import java.net.ServerSocket;
import java.net.Socket;

import net.garrinix.cuthome.modul.lvmu.socket.server.entity.DefaultMessageProtocol;

public class AcceptLoop implements Runnable {
    public final SocketServer server;

    public AcceptLoop(SocketServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        try {
            server.serverSocket = new ServerSocket(server.port);
            ProtocolRegistry.instance.protocol = new DefaultMessageProtocol();
            LogUtil2.log("端口" + server.port + "已连接");

            while (true) {
                Socket clientSocket = server.serverSocket.accept(); // 接收客户端连接
                server.notifyConnectionState(false);
                SocketServer.ClientConnection clientConnection =
                        server.new ClientConnection(clientSocket, new ForwardingListener(server));
                server.clientExecutor.execute(clientConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
