// Replaces EasySocket (not served): a host and port to connect to.
package com.easysocket.entity;

public class SocketAddress {
    private final String ip;
    private final int port;

    public SocketAddress(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    /** "ip:port", the key of the connection to this address. */
    @Override
    public String toString() {
        return ip + ":" + port;
    }
}
