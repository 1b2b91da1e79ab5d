/*
 * Copies the blur check box into the given VideoBackgroundBean on every toggle, so the bean always
 * holds the latest checked state. BackgroundConfirmListener reads this same flag from its bean
 * when it applies a choice.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import net.garrinix.cuthome.bean.VideoBackgroundBean;

public class BlurBackgroundCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final VideoBackgroundBean videoBackground;

    public BlurBackgroundCheckListener(EditPanelController controller,
            VideoBackgroundBean tempVideoBackground) {
        videoBackground = tempVideoBackground;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        videoBackground.setBlurVideoBackground(isChecked);
    }
}
