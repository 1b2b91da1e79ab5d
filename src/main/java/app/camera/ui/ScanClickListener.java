package app.camera.ui;

import android.view.View;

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
        b.i.a.a.b_2 builder = b.i.a.a.b(controller.activity);
        // Both listeners must be set before c() is called.
        builder.a_3 = new ShareResultListener(controller);
        builder.b_4 = new ScanErrorListener(controller);
        builder.a(true);
        builder.b(20000L);
        builder.c();
    }
}
