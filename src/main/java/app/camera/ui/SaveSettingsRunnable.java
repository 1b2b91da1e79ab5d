/*
 * Saves the panel's settings under lvmu_setting and its lvmuBean under lvmu_config through
 * AppUtils.putEncodedPreference, reaching the panel through the dismiss host's menu listener.
 */
package app.camera.ui;

import app.util.AppUtils;

public class SaveSettingsRunnable implements Runnable {
    public final LvmuMenuClickListener.LvmuDismissHost owner;

    public SaveSettingsRunnable(LvmuMenuClickListener.LvmuDismissHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppUtils.putEncodedPreference(owner.menu.screen.activity, "lvmu_setting", owner.menu.screen.settings);
        AppUtils.putEncodedPreference(owner.menu.screen.activity, "lvmu_config", owner.menu.screen.lvmuBean);
    }
}
