/*
 * Pairs the writer and reader of one socket connection, built from its output and input streams.
 * If opening a stream throws, the trace is printed and the field not yet assigned stays null,
 * which ClientSession.run checks before starting each side.
 */
package live.socket;

import java.io.IOException;
import java.net.Socket;

import app.main.base.camera.ui.stream.server.socket.Sender;

public class ConnectionHolder {
    public ConnectionListener listener;
    public Sender writer;
    public SocketReader reader;

    public ConnectionHolder(Socket socket, ConnectionListener listener) {
        this.listener = listener;
        try {
            writer = new app.main.base.camera.ui.stream.server.socket.Writer(socket.getOutputStream(), socket);
            reader = new SocketReader(socket.getInputStream(), socket, this.listener);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
