/*
 * Implements SocketServer.ServerEvents with no methods of its own, and keeps the
 * MultiDeviceFragment it was created for.
 */
package app.garteria.fragment;

import h.a.a.g.a.p2.server.SocketServer;

/**
 * 多机位管理
 * 回调
 */
public class MultiDeviceStateListener implements SocketServer.ServerEvents {

    public final MultiDeviceFragment fragment;

    public MultiDeviceStateListener(MultiDeviceFragment fragment) {
        this.fragment = fragment;
    }
}
