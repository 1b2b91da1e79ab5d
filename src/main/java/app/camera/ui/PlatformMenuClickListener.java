/*
 * On click, shows a new platform picker dialog through the controller's activity and then
 * dismisses the controller's hint dialog.
 */
package app.camera.ui;

import android.view.View;

import app.live.push.PlatformPickerDialog;

/**
 * 平台菜单点击监听器
 * 显示平台选择弹窗并关闭提示对话框
 */
public class PlatformMenuClickListener implements View.OnClickListener {
    public final LvmuPanelWindow controller;

    public PlatformMenuClickListener(LvmuPanelWindow controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        PlatformPickerDialog dialog = new PlatformPickerDialog();
        dialog.show(controller.activity.getSupportFragmentManager(), "SelectPlatformMenu");
        // hintDialog must be non-null by this point, or dismiss throws.
        controller.hintDialog.dismiss();
    }
}
