/*
 * Copies the push-mode switch for non-Kuaishou platforms into the config dialog and its save bean,
 * and labels checked as clear mode and unchecked as smooth mode.
 */
package app.live.push;

import android.widget.CompoundButton;

/** 其他平台推流模式勾选监听器 */
public class PlatformPushModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PushConfigDialog pushFragment;

    public PlatformPushModeCheckListener(PushConfigDialog pushFragment) {
        this.pushFragment = pushFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        pushFragment.pushMode = b;
        // pushMode is always set, but the bean and the label change only when a save bean exists.
        if (pushFragment.platformSaveBean != null) {
            pushFragment.platformSaveBean.setPushMode(b);
            if (pushFragment.pushMode) {
                pushFragment.otherModeText.setText("清晰模式");
            } else {
                pushFragment.otherModeText.setText("流畅模式");
            }
        }
    }
}
