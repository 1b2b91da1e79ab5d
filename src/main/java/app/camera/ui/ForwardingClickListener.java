/*
 * Click listener that passes every click on to the popup controller's showExitConfirm and holds no
 * other state.
 */
package app.camera.ui;

import android.view.View;

/**
 * 点击监听器
 * 点击时调用控制器的 showExitConfirm
 */
public class ForwardingClickListener implements View.OnClickListener {
    public final LvmuControllerPopup controller;

    public ForwardingClickListener(LvmuControllerPopup controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.showExitConfirm();
    }
}
