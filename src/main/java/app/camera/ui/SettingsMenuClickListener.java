package app.camera.ui;

import android.os.Bundle;
import android.view.View;

import app.garteria.panel.PendantCategoryFragment;

public class SettingsMenuClickListener implements android.view.View.OnClickListener {
    public final LvmuPanelWindow screen;

    public SettingsMenuClickListener(LvmuPanelWindow screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Opens the pendant category picker over the panel's paster store. It uses the same
        // "LvmuMenu" tag as the other panel menus, and the listener overrides nothing.
        final PendantCategoryFragment f = new PendantCategoryFragment();
        Bundle bundle = new Bundle();

        f.setArguments(bundle);
        f.categoryData = screen.pasterStore;
        f.listener = new PendantCategoryFragment.PendantListener() {
        };
        f.show(screen.activity.getSupportFragmentManager(), "LvmuMenu");
    }
}
