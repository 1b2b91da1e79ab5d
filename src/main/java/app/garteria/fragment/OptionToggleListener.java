/*
 * Passes the checked state of a settings switch to the panel's setFlip, so checking it turns flip
 * on and unchecking it turns flip off.
 */
package app.garteria.fragment;

import android.widget.CompoundButton;

import app.camera.ui.LvmuPanelWindow;

public class OptionToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment host;

    public OptionToggleListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((LvmuPanelWindow) host.presenter).setFlip(isChecked);
    }
}
