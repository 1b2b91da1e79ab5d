/*
 * Starts the multi-device server. After the fast-click and already-running checks, it switches the
 * panel to its waiting state, assigns the port chosen by QrCodeClickListener, and submits an
 * AcceptLoop for this server to its commandExecutor.
 */
package app.garteria.fragment;

import android.view.View;

import h.a.a.g.a.p2.server.AcceptLoop;
import h.a.a.g.a.p2.server.SocketServer;
import app.util2.MiscUtils;

public class ScanStartClickListener implements View.OnClickListener {
    public final MultiDeviceFragment host;
    /**
     * 构造器，用于初始化ScanStartClickListener对象。
     *
     * @param link 包含扫描页面的MultiDeviceFragment对象。通过此对象可以访问扫描页面中的各个组件。
     */
    public ScanStartClickListener(MultiDeviceFragment link) {
        this.host = link;
    }

    /**
     * 处理视图点击事件。
     * 此方法在用户点击视图时被调用，以启动设备发现和连接流程。
     * 参数view是被点击的视图对象。
     */
    @Override
    public void onClick(View view) {
        // 检查是否为快速点击，防止误操作
        if (MiscUtils.isFastClick()) {
            return;
        }
        // 如果SocketServer的端口号大于0，表示服务已经启动，此时应阻止用户再次点击
        if (this.host.deviceManager.port > 0) {
            return;
        }
        // 显示等待连接界面，隐藏连接提示
        this.host.connectedPanel.setVisibility(View.VISIBLE);
        this.host.connectHint.setVisibility(View.GONE);
        this.host.progressBar.setVisibility(View.VISIBLE);
        this.host.statusText.setVisibility(View.VISIBLE);
        this.host.statusText.setText("\u7b49\u5f85\u591a\u673a\u4f4d\u8fde\u63a5\u00b7\u00b7\u00b7");
        // 更新SocketServer的端口号为默认端口号
        SocketServer socketServer = this.host.deviceManager;
        // The port is assigned before the loop is submitted, and the check above depends on it
        // being set at this point.
        socketServer.port = this.host.defaultPort;
        // 提交AcceptLoop任务，开始监听设备连接
        socketServer.commandExecutor.execute(new AcceptLoop(socketServer));
    }

}
