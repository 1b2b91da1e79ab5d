/*
 * Mirrors a checkbox's checked state onto the target text view's selected state, so code holding
 * that view can read the choice through isSelected() instead of a checked flag.
 */
package app.ui.listener;

import android.widget.CompoundButton;
import android.widget.TextView;

import net.garrinix.cuthome.ui.activity.MainTabActivity;

/**
 * 协议勾选监听器
 */
public class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView target;

    public AgreeCheckListener(MainTabActivity activity, TextView target) {
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setSelected(isChecked);
    }
}
