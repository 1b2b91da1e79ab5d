package app.camera.ui;

import android.os.Bundle;
import android.view.View;

import app.garteria.panel.PendantCategoryFragment;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

public class SettingsMenuClickListener implements android.view.View.OnClickListener {
    public final LvmuPanelWindow screen;

    public SettingsMenuClickListener(LvmuPanelWindow screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Opens the pendant category picker over the panel's paster store. It uses the same
        // "LvmuMenu" tag as the other panel menus; the listener forwards to the panel window.
        final PendantCategoryFragment f = new PendantCategoryFragment();
        Bundle bundle = new Bundle();

        f.setArguments(bundle);
        f.categoryData = screen.pasterStore;
        f.listener = new PendantCategoryFragment.PendantListener() {
            @Override
            public void usePendant(PendantBean pendant, boolean isList) {
                screen.onPendantSelected(pendant, isList);
            }

            @Override
            public void applyPendant(PendantCategoryFragment fragment) {
                screen.clearPasters(fragment);
            }
        };
        f.show(screen.activity.getSupportFragmentManager(), "LvmuMenu");
    }
}
