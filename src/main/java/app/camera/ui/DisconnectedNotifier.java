/*
 * Hides the status indicator, shows a long disconnected toast, and then marks the controller as
 * not connected through the static updateConnectionState.
 */
package app.camera.ui;

import app.util2.ToastUtils;

/**
 * 断开连接通知
 * 当服务器连接断开时显示提示信息
 */
public class DisconnectedNotifier implements Runnable {
    public final ControllerListener owner;

    public DisconnectedNotifier(ControllerListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.controller.statusSink.hide();
        ToastUtils.showLongToast(owner.controller.activity, "已断开连接");
        LvmuControllerPopup.updateConnectionState(owner.controller, false);
    }
}
