package app.main.base.camera.ui.stream.server.socket;

import h.a.a.g.a.p2.server.ProtocolHolder;
import h.a.a.g.a.p2.server.SocketServer;

import java.io.IOException;
import java.net.Socket;

// 一个客户端连接的发送端和接收端
public class Channel {
    public Sender sender;
    public Reader reader;
    public SocketServer.ByteListener listener;
    public ChannelEvents events;

    public Channel(Socket socket, SocketServer.ByteListener listener, ChannelEvents events) {
        this.listener = listener;
        this.events = events;
        try {
            this.sender = new Writer(socket.getOutputStream(), socket);

            ProtocolHolder holder = new ProtocolHolder(this.sender, this.listener);

            this.reader = new Reader(socket.getInputStream(), socket, holder, this.events);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
