// Replaces EasySocket (com.github.jiusetian:EasySocket, JitPack only, not served by the registry): a TCP
// client on java.net sockets. createConnection() connects the default connection (a new address
// replaces it), createSpecifyConnection() another one; upMessage() sends bytes on the default
// connection or on the one to "ip:port".
package com.easysocket;

import android.content.Context;

import com.easysocket.config.EasySocketOptions;
import com.easysocket.connection.holder.ConnectionHolder;
import com.easysocket.entity.SocketAddress;
import com.easysocket.exception.InitialExeption;
import com.easysocket.interfaces.conn.IConnectionManager;

public class EasySocket {
    private static final ConnectionHolder connectionHolder = ConnectionHolder.getInstance();
    private static volatile EasySocket singleton;
    private EasySocketOptions options;
    private IConnectionManager connection;
    private Context context;

    public static EasySocket getInstance() {
        if (singleton == null) {
            synchronized (EasySocket.class) {
                if (singleton == null) {
                    singleton = new EasySocket();
                }
            }
        }
        return singleton;
    }

    public EasySocketOptions getOptions() {
        return options;
    }

    public Context getContext() {
        return context;
    }

    /** Makes the connection to the options' address the default one (closing one to another address) and connects it. */
    public IConnectionManager createConnection(EasySocketOptions options, Context context) {
        this.options = options;
        this.context = context;
        SocketAddress socketAddress = options.getSocketAddress();
        if (socketAddress == null) {
            throw new InitialExeption("请在初始化的时候设置SocketAddress");
        }
        IConnectionManager next = connectionHolder.getConnection(socketAddress, options);
        if (connection != null && connection != next) {
            connection.disconnect(false);
        }
        connection = next;
        connection.connect();
        return connection;
    }

    /** Makes (or finds) the connection to the options' address, besides the default one, and connects it. */
    public IConnectionManager createSpecifyConnection(EasySocketOptions options, Context context) {
        this.context = context;
        SocketAddress socketAddress = options.getSocketAddress();
        if (socketAddress == null) {
            throw new InitialExeption("请在初始化的时候设置SocketAddress");
        }
        IConnectionManager specified = connectionHolder.getConnection(socketAddress, options);
        specified.connect();
        return specified;
    }

    public IConnectionManager getDefconnection() {
        if (connection == null) {
            throw new IllegalStateException("请先创建socket连接");
        }
        return connection;
    }

    public IConnectionManager upMessage(byte[] message) {
        return getDefconnection().upBytes(message);
    }

    /** Sends on the connection to socketAddress ("ip:port"). */
    public IConnectionManager upMessage(byte[] message, String socketAddress) {
        IConnectionManager specified = connectionHolder.getConnection(socketAddress);
        if (specified == null) {
            throw new IllegalStateException("没有连接到 " + socketAddress);
        }
        return specified.upBytes(message);
    }
}
