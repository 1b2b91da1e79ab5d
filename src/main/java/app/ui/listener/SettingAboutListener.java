/*
 * Opens the about screen from the settings screen with an explicit intent that carries no extras,
 * leaving the settings screen on the back stack.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import net.garrinix.cuthome.ui.activity.AboutActivity;
import net.garrinix.cuthome.ui.activity.SettingActivity;

public class SettingAboutListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingAboutListener(SettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }
}
