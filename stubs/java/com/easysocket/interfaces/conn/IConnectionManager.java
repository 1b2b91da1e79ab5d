// Replaces EasySocket (not served): one TCP connection.
package com.easysocket.interfaces.conn;

public interface IConnectionManager {
    int CONNECTION_DISCONNECTED = 0;
    int CONNECTION_CONNECTING = 1;
    int CONNECTION_CONNECTED = 2;

    /** Connects in the background; the listeners hear success or failure. */
    void connect();

    void disconnect(boolean isNeedReconnect);

    /** Sends the bytes as they are, in order, in the background. */
    IConnectionManager upBytes(byte[] bytes);

    void subscribeSocketAction(ISocketActionListener listener);

    void unSubscribeSocketAction(ISocketActionListener listener);

    int getConnectionStatus();

    boolean isConnectViable();
}
