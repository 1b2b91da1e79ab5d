/*
 * Click handler that first dismisses the dialog in the given popup holder and then finishes the
 * given activity.
 */
package app.camera.ui;

import android.app.Activity;
import android.view.View;

/**
 * 关闭Activity点击监听器
 * 点击时关闭对话框并结束Activity
 */
public class CloseActivityClickListener implements View.OnClickListener {
    public final SingletonPopupHolder popup;
    public final Activity activity;

    public CloseActivityClickListener(SingletonPopupHolder popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // popup.dialog must be assigned before any click reaches here, or dismiss throws a
        // NullPointerException.
        popup.dialog.dismiss();
        activity.finish();
    }
}
