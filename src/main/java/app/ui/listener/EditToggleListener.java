package app.ui.listener;

import android.view.View;

import app.util2.ToastUtils;

import net.garrinix.cuthome.ui.activity.EditActivity;

/**
 * 编辑页面切换监听器
 */
public class EditToggleListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditToggleListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No switch while an intro merge runs: its video keeps the canvas size it started with.
        if (activity.isMerging) {
            ToastUtils.showShortToast(activity, "正在处理中，请稍候");
            return;
        }
        // Modes 1 and 2 swap on each click; any other value is left as is and no update runs.
        int mode = activity.switchMode;
        if (mode == 1) {
            activity.switchMode = 2;
            EditActivity.updateSwitchMode(activity);
        } else if (mode == 2) {
            activity.switchMode = 1;
            EditActivity.updateSwitchMode(activity);
        } else {
            return;
        }
        // A picked intro is merged again with the video, at the new canvas size.
        if (activity.pendingVideo != null) {
            activity.mergeIntro(activity.pendingVideo);
        }
    }
}
