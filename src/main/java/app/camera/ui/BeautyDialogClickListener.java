/*
 * Shows the beauty panel as a dialog fragment on each click, using the fragment manager of the
 * controller's activity.
 */
package app.camera.ui;

import android.os.Bundle;
import android.view.View;

import app.beauty.panel.BeautyPanelFragment;

/**
 * 美颜按钮点击监听器
 * 点击美颜按钮时显示美颜面板
 */
public class BeautyDialogClickListener implements View.OnClickListener {
    public final LvmuPanelWindow controller;

    public BeautyDialogClickListener(LvmuPanelWindow controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        BeautyPanelFragment dialog = new BeautyPanelFragment();
        dialog.setArguments(new Bundle());
        // Every click builds and shows a new fragment with an empty arguments bundle, so repeated
        // clicks add further instances under the same tag.
        dialog.show(controller.activity.getSupportFragmentManager(),
                "BeautyDialogFragment");
    }
}
