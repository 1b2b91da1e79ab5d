/*
 * Starts listening for a controller when the status hint is tapped. Rapid repeat taps and a server
 * that is already running are ignored. Otherwise the fragment switches to its waiting display, and
 * an accept task is queued on the shared server's write pool after the current pair code is copied
 * into the server's port.
 */
package app.garteria.fragment;

import android.view.View;

import live.socket.ServerAcceptTask;
import app.util2.MiscUtils;

/**
 * 控制器配对
 * 回调
 */
public class ConnectControllerListener implements View.OnClickListener {

    public final ControllerFragment fragment;

    public ConnectControllerListener(ControllerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (MiscUtils.isFastClick()) {
            return;
        }
        if (fragment.controllerManager.isRunning()) {
            return;
        }
        //等待控制器连接
        fragment.controllerPanel.setVisibility(View.VISIBLE);
        fragment.statusHintText.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.statusText.setVisibility(View.VISIBLE);
        fragment.statusText.setText("等待控制器连接···");
        fragment.controllerManager.port = fragment.pairCode;
        fragment.controllerManager.writePool.execute(new ServerAcceptTask(fragment.controllerManager));
    }
}
