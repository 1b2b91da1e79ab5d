package h.a.a.g.a.p2.server;

import net.garrinix.cuthome.modul.lvmu.socket.server.entity.IMessageProtocol;

public class ProtocolRegistry {
    public IMessageProtocol protocol; // 协议实现
    public static ProtocolRegistry instance = new ProtocolRegistry();
}
