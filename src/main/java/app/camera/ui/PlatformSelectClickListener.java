/*
 * Passes the platform string bound at construction to the controller's static openUrl, and then
 * dismisses the controller's confirm dialog.
 */
package app.camera.ui;

import android.view.View;

/**
 * 平台选择点击监听器
 * 点击时把平台参数交给控制器处理并关闭对话框
 */
public class PlatformSelectClickListener implements View.OnClickListener {
    public final LvmuPanelWindow controller;
    public final String platform;

    public PlatformSelectClickListener(LvmuPanelWindow controller, String platform) {
        this.controller = controller;
        this.platform = platform;
    }

    @Override
    public void onClick(View v) {
        LvmuPanelWindow.openUrl(controller, platform);
        controller.confirmDialog.dismiss();
    }
}
