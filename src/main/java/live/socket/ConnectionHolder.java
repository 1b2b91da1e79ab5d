package live.socket;

import java.io.IOException;
import java.net.Socket;

import app.server.socket.SocketWriter;

public class ConnectionHolder {
    public ConnectionListener listener;
    public SocketWriter writer;
    public SocketReader reader;

    public ConnectionHolder(Socket socket, ConnectionListener listener) {
        this.listener = listener;
        try {
            writer = new DefaultSocketWriter(socket.getOutputStream(), socket);
            reader = new SocketReader(socket.getInputStream(), socket, this.listener);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
