// Replaces EasySocket (not served): the option that watches a connection (attached when it connects)
// to act on its failures and disconnections.
package com.easysocket.connection.reconnect;

import com.easysocket.interfaces.conn.IConnectionManager;
import com.easysocket.interfaces.conn.SocketActionListener;

public abstract class AbsReconnection extends SocketActionListener {
    protected IConnectionManager connectionManager;

    public synchronized void attach(IConnectionManager manager) {
        if (connectionManager == manager) {
            return;
        }
        detach();
        connectionManager = manager;
        manager.subscribeSocketAction(this);
    }

    public synchronized void detach() {
        if (connectionManager != null) {
            connectionManager.unSubscribeSocketAction(this);
            connectionManager = null;
        }
    }
}
