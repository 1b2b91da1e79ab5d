/*
 * Runnable that hides the controller's status indicator and shows a long toast saying the
 * connection failed, reaching the controller through the owning ControllerListener.
 */
package app.camera.ui;

import app.util2.ToastUtils;

/**
 * 连接失败通知
 * 当网络连接失败时显示提示信息
 */
public class ConnectFailedNotifier implements Runnable {
    public final ControllerListener owner;

    public ConnectFailedNotifier(ControllerListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.controller.statusSink.hide();
        ToastUtils.showLongToast(owner.controller.activity, "连接失败，请检查直播端是否已开启服务");
    }
}
