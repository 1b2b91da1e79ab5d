package h.a.a.g.a.p2.server;

import app.main.base.camera.ui.stream.server.socket.Sender;

import net.garrinix.cuthome.modul.lvmu.socket.server.entity.IMessageProtocol;

/**
 * 持有当前的消息协议和数据监听
 */
public class ProtocolHolder {
    public IMessageProtocol protocol;
    public SocketServer.ByteListener listener;

    public ProtocolHolder(Sender sender, SocketServer.ByteListener listener) {
        this.protocol = ProtocolRegistry.instance.protocol;
        this.listener = listener;
    }
}
