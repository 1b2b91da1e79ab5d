/*
 * Turns server connect and disconnect callbacks into messages 1 and 2 on the fragment's handler,
 * matching the cases ControllerFragment.onMessage switches on. The view updates are left to that
 * handler rather than done inside the callback itself.
 */
package app.garteria.fragment;

import app.util2.LogUtil2;

import live.socket.LiveSocketServer;

/**
 * 控制器配对
 * 回调
 */
public class ControllerStateListener implements LiveSocketServer.ServerCallback {

    public final ControllerFragment fragment;

    public ControllerStateListener(ControllerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnected() {
        LogUtil2.logDebug("VVVV 控制器连接成功");
        fragment.handler.sendEmptyMessage(1);
    }

    @Override
    public void onDisconnected() {
        LogUtil2.logDebug("VVVV 控制器断开连接");
        fragment.handler.sendEmptyMessage(2);
    }
}
