package app.camera.ui;

import android.view.View;

/**
 * 音量按钮：静音与恢复背景视频声音切换（经 LvmuActivity.toggleMute）
 */
public class VolumeClickListener implements View.OnClickListener {
    public final LvmuPanelWindow screen;

    public VolumeClickListener(LvmuPanelWindow screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        ((LvmuListener) screen.host).activity.toggleMute();
    }
}
