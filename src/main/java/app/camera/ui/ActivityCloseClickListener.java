/*
 * Click listener that finishes the given sound library activity, so any view it is attached to
 * works as a close button.
 */
package app.camera.ui;

import android.view.View;

import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;

/**
 * Activity关闭点击监听器
 * 点击关闭按钮时结束Activity
 */
public class ActivityCloseClickListener implements View.OnClickListener {
    public final SoundLibActivity activity;

    public ActivityCloseClickListener(SoundLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
