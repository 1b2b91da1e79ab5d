/*
 * Runs once a connection succeeds. It clears the encoder's key frame flag, hides the status
 * indicator, shows a toast, marks the controller as connected, and then uploads a message naming
 * the device.
 */
package app.camera.ui;

import android.os.Build;

import app.core.main.module.live.encoder.RecordSession;
import app.util2.ToastUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 发送设备信息任务
 * 连接成功后发送设备型号信息
 */
public class SendDeviceInfoTask implements Runnable {
    public final ControllerListener owner;

    public SendDeviceInfoTask(ControllerListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RecordSession session = owner.controller.cameraView.getCameraProxy().encoder;
        if (session != null) {
            // The studio just connected needs SPS and PPS again before the next key frame.
            session.keyFrameSent = false;
        }
        owner.controller.statusSink.hide();
        ToastUtils.showLongToast(owner.controller.activity, "已连接");
        LvmuControllerPopup.updateConnectionState(owner.controller, true);

        // 发送设备信息
        byte[] deviceInfo = (Build.MANUFACTURER + " " + Build.MODEL).getBytes();
        // The message is a little-endian int type of 7, an int byte length, then the text bytes; a
        // 10-byte name gives an 8 + 10 = 18 byte buffer.
        ByteBuffer buffer = ByteBuffer.allocate(8 + deviceInfo.length);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(7);
        buffer.putInt(deviceInfo.length);
        buffer.put(deviceInfo);
        com.easysocket.EasySocket.getInstance().upMessage(buffer.array());
    }
}
