/*
 * Shows the scan failure message as a short toast on the controller's activity; the id argument is
 * ignored.
 */
package app.camera.ui;

import com.dolphkon.scanlib.listener.OnScanFailListener;

import app.util2.ToastUtils;

/**
 * 扫码错误监听器
 * 处理扫码过程中的错误信息
 */
public class ScanErrorListener implements OnScanFailListener {
    public final LvmuControllerPopup controller;

    public ScanErrorListener(LvmuControllerPopup controller) {
        this.controller = controller;
    }

    @Override
    public void onFail(String id, String msg) {
        ToastUtils.showShortToast(controller.activity, msg);
    }
}
