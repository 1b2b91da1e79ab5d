/*
 * Starts SoundLibActivity from the panel's activity on a click, unless MiscUtils.isFastClick flags
 * it as a repeat.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import app.util2.MiscUtils;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;

public class SoundLibClickListener implements android.view.View.OnClickListener {
    public final LvmuPanelWindow screen;

    public SoundLibClickListener(LvmuPanelWindow screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // 快速点击关闭
        if (!MiscUtils.isFastClick()) {
            // A fresh Intent is built each time, with no extras.
            Intent intent = new Intent(screen.activity, SoundLibActivity.class);
            screen.activity.startActivity(intent);
        }
    }
}
