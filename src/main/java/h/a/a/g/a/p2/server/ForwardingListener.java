package h.a.a.g.a.p2.server;

public class ForwardingListener implements SocketServer.ByteListener {
    public final SocketServer server;

    public ForwardingListener(SocketServer server) {
        this.server = server;
    }

    @Override
    public void onBytes(byte[] bytes) {
        // 直接传递给前端回调
        SocketServer.ByteListener listener = this.server.listener;
        if (listener != null) {
            listener.onBytes(bytes);
        }
    }
}
