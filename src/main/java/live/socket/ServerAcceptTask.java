/*
 * Binds the server socket on server.port, installs DefaultMessageProtocol as the protocol
 * SocketReader uses for header length, then loops on accept, wrapping each socket in a
 * ClientSession run on clientPool. Any exception, such as a bind failure or accept on a closed
 * server socket, ends the loop after its trace is printed.
 */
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
        try {
            server.serverSocket = new ServerSocket(server.port);
            ProtocolRegistry.instance.protocol = new DefaultMessageProtocol();
            LogUtil2.log("端口" + server.port + "已连接");
            Socket socket;
            LiveSocketServer.ClientSession session;
            while (true) {
                socket = server.serverSocket.accept();
                session = server.new ClientSession(socket);
                server.clientPool.execute(session);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
