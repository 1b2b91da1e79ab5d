/*
 * Sticker listener that keeps DefaultStickerListener's behaviour and only adds a reference to the
 * panel window controller.
 */
package app.camera.ui;

import sticker.editor.DefaultStickerListener;

/**
 * 控制器持有者
 * 持有对LvmuPanelWindow的引用
 */
public class ControllerHolder extends DefaultStickerListener {
    public final LvmuPanelWindow controller;

    public ControllerHolder(LvmuPanelWindow controller) {
        this.controller = controller;
    }
}
