// Replaces EasySocket (not served): the open connections, one per "ip:port".
package com.easysocket.connection.holder;

import com.easysocket.config.EasySocketOptions;
import com.easysocket.connection.connect.TcpConnection;
import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.conn.IConnectionManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConnectionHolder {
    private static final ConnectionHolder INSTANCE = new ConnectionHolder();
    private final Map<String, IConnectionManager> connections = new ConcurrentHashMap<>();

    public static ConnectionHolder getInstance() {
        return INSTANCE;
    }

    /** The connection to the address, made with the options the first time. */
    public IConnectionManager getConnection(SocketAddress socketAddress, EasySocketOptions options) {
        String key = socketAddress.toString();
        IConnectionManager connection = connections.get(key);
        if (connection == null) {
            connection = new TcpConnection(socketAddress, options);
            connections.put(key, connection);
        }
        return connection;
    }

    /** The connection to "ip:port", or null. */
    public IConnectionManager getConnection(String socketAddress) {
        return connections.get(socketAddress);
    }
}
