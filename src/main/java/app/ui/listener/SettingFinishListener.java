/*
 * Click listener that closes SettingActivity by calling finish() on it.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.SettingActivity;

/**
 * 完成点击监听
 */
public class SettingFinishListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingFinishListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
