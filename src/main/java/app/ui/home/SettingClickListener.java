/*
 * Opens SettingActivity when the bound view is tapped, using the owning MyFragment's activity to
 * build the intent and that fragment to start it.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import net.garrinix.cuthome.ui.activity.SettingActivity;

public class SettingClickListener implements View.OnClickListener {

    public final MyFragment fragment;

    public SettingClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.activity, SettingActivity.class);
        fragment.startActivity(intent);
    }
}
