/*
 * Reads an IP and a port from two input fields. If either field is empty, it shows a short toast
 * and stops; otherwise it passes both texts to the controller's connect.
 */
package app.camera.ui;

import android.view.View;
import android.widget.EditText;

import app.util2.ToastUtils;

/**
 * 连接按钮点击监听器
 * 校验输入后连接到指定IP和端口
 */
public class ConnectClickListener implements View.OnClickListener {
    public final EditText ipInput;
    public final EditText portInput;
    public final LvmuControllerPopup controller;

    public ConnectClickListener(LvmuControllerPopup controller, EditText ipInput, EditText portInput) {
        this.controller = controller;
        this.ipInput = ipInput;
        this.portInput = portInput;
    }

    @Override
    public void onClick(View v) {
        String ip = ipInput.getText().toString();
        // Only the empty string is rejected, so whitespace-only or malformed addresses pass
        // through unchanged.
        if (ip.isEmpty()) {
            ToastUtils.showShortToast(controller.activity, "ip地址不能为空");
            return;
        }

        String port = portInput.getText().toString();
        if (port.isEmpty()) {
            ToastUtils.showShortToast(controller.activity, "端口号不能为空");
            return;
        }

        // The port is handed on as text; any parsing or range check is left to connect.
        controller.connect(ip, port, false);
    }
}
