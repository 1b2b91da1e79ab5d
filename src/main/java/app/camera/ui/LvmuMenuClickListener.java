/*
 * Opens LvmuSettingsFragment under the LvmuMenu tag and assigns it the panel's settings, beauty,
 * lvmu and socket beans by reference, so changes made in the fragment act on the panel's own
 * objects. LvmuDismissHost lets dismiss code reach the panel, as SaveSettingsRunnable does through
 * menu.screen.
 */
package app.camera.ui;

import android.os.Bundle;
import android.view.View;

import app.garteria.panel.LvmuSettingsFragment;

public class LvmuMenuClickListener implements android.view.View.OnClickListener {
    public final LvmuPanelWindow screen;

    public LvmuMenuClickListener(LvmuPanelWindow screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        final LvmuSettingsFragment f = new LvmuSettingsFragment();
        Bundle bundle = new Bundle();

        f.setArguments(bundle);
        f.sharedData = screen;
        f.dismissListener = new LvmuDismissHost();
        f.settingBean = screen.settings;
        f.beautyBean = screen.beautyBean;
        f.lvmuBean = screen.lvmuBean;
        f.socketBean = screen.socketBean;

        f.show(screen.activity.getSupportFragmentManager(), "LvmuMenu");
    }

    public class LvmuDismissHost implements LvmuSettingsFragment.DismissListener {
        // the menu listener that opened the settings fragment
        public final LvmuMenuClickListener menu = LvmuMenuClickListener.this;
    }
}
