/*
 * Configures and starts a scan through ScanUtil with album picking enabled and a timeout of 20000.
 * Success is routed to ShareResultListener and failure to ScanErrorListener.
 */
package app.camera.ui;

import android.view.View;

import com.dolphkon.scanlib.ScanUtil;

/**
 * 扫码按钮点击监听器
 * 启动扫码功能
 */
public class ScanClickListener implements View.OnClickListener {
    public final LvmuControllerPopup controller;

    public ScanClickListener(LvmuControllerPopup controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        LvmuControllerPopup controller = this.controller;
        ScanUtil.Builder builder = ScanUtil.with(controller.activity);
        // Both listeners must be set before start() is called.
        builder.successListener = new ShareResultListener(controller);
        builder.failListener = new ScanErrorListener(controller);
        // Setting album to true lets the user pick an image from the album in addition to scanning
        // live.
        builder.setShowAlbum(true);
        builder.setTimeout(20000L);
        builder.start();
    }
}
