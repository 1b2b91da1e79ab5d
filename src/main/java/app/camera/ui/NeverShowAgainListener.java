/*
 * Click listener that sets the global App.isLoggedOut flag to true and then dismisses the shared
 * popup dialog.
 */
package app.camera.ui;

import android.view.View;

import net.garrinix.cuthome.base.App;

/**
 * 点击监听器
 * 点击时设置全局标志并关闭对话框
 */
public class NeverShowAgainListener implements View.OnClickListener {
    public final SingletonPopupHolder popup;

    public NeverShowAgainListener(SingletonPopupHolder popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        App.isLoggedOut = true;
        popup.dialog.dismiss();
    }
}
