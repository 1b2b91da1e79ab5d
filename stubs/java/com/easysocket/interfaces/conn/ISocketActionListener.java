// Replaces EasySocket (not served): the events of a connection, told on the main thread.
package com.easysocket.interfaces.conn;

import com.easysocket.entity.OriginReadData;
import com.easysocket.entity.SocketAddress;

public interface ISocketActionListener {
    void onSocketConnSuccess(SocketAddress socketAddress);

    void onSocketConnFail(SocketAddress socketAddress, boolean isNeedReconnect);

    void onSocketDisconnect(SocketAddress socketAddress, boolean isNeedReconnect);

    /** A received message, its header and body. */
    void onSocketResponse(SocketAddress socketAddress, OriginReadData originReadData);
}
