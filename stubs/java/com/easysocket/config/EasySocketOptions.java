// Replaces EasySocket (not served): the settings of a connection.
package com.easysocket.config;

import com.easysocket.connection.reconnect.AbsReconnection;
import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.config.IMessageProtocol;

import java.nio.ByteOrder;

public class EasySocketOptions {
    private static boolean isDebug = true;
    private SocketAddress socketAddress;
    private IMessageProtocol messageProtocol;
    private AbsReconnection reconnectionManager;
    private ByteOrder readOrder = ByteOrder.BIG_ENDIAN;
    private int connectTimeout = 5 * 1000;
    private int maxResponseDataMb = 5;

    public static EasySocketOptions getDefaultOptions() {
        return new EasySocketOptions();
    }

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public SocketAddress getSocketAddress() {
        return socketAddress;
    }

    public void setSocketAddress(SocketAddress socketAddress) {
        this.socketAddress = socketAddress;
    }

    public IMessageProtocol getMessageProtocol() {
        return messageProtocol;
    }

    /** Splits the received bytes into messages; without one, each read is passed on as it comes. */
    public void setReaderProtocol(IMessageProtocol readerProtocol) {
        this.messageProtocol = readerProtocol;
    }

    public AbsReconnection getReconnectionManager() {
        return reconnectionManager;
    }

    /** Attached to the connection when it connects, so it hears the connection's events. */
    public void setReconnectionManager(AbsReconnection reconnectionManager) {
        this.reconnectionManager = reconnectionManager;
    }

    public ByteOrder getReadOrder() {
        return readOrder;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getMaxResponseDataMb() {
        return maxResponseDataMb;
    }
}
