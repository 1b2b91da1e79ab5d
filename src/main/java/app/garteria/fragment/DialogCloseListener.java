/*
 * Runs when authorization succeeds. If the settings fragment has a callback, it clears the owning
 * dialog's shouldNotify flag and then dismisses that dialog; in every case it applies the saved
 * settings to the panel.
 */
package app.garteria.fragment;

import app.camera.ui.CardManager;
import app.camera.ui.LvmuPanelWindow;
import app.garteria.panel.LvmuSettingsFragment.LvmuCallbackImpl;

public class DialogCloseListener implements CardManager.SuccessCallback {

    public final LvmuSettingFragment host;

    public DialogCloseListener(LvmuSettingFragment host) {
        this.host = host;
    }

    /**
     * 授权成功
     */
    @Override
    public void onSuccess() {
        //关闭弹窗
        if (host.callback != null) {
            ((LvmuCallbackImpl) host.callback).owner.shouldNotify = false;
            ((LvmuCallbackImpl) host.callback).owner.dismiss();
        }
        // Runs even when callback is null, so the panel is refreshed whether or not a dialog was
        // closed.
        LvmuPanelWindow panel = (LvmuPanelWindow) host.presenter;
        panel.applySavedSettings();
    }
}
