/*
 * Camera state listener that defines no callbacks of its own; it stores the popup controller so
 * the notifier runnables can reach it.
 */
package app.camera.ui;

import app.camera.multi.CameraState;

/**
 * 控制器监听器
 * 实现StateListener接口，持有LvmuControllerPopup引用
 */
public class ControllerListener implements CameraState.StateListener {
    public final LvmuControllerPopup controller;

    public ControllerListener(LvmuControllerPopup controller) {
        this.controller = controller;
    }
}
