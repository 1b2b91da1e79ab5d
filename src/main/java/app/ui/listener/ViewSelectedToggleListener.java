/*
 * Checked-change listener that copies the button's checked state into the selected state of a
 * TextView, so the text view's selector styling follows the check box.
 */
package app.ui.listener;

import android.widget.CompoundButton;
import android.widget.TextView;

import net.garrinix.cuthome.ui.activity.SplashActivity;

public class ViewSelectedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView view;

    public ViewSelectedToggleListener(SplashActivity splashActivity, TextView textView) {
        this.view = textView;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.view.setSelected(z);
    }
}
