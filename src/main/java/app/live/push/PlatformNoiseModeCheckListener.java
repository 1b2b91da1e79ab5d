/*
 * Copies the noise-mode switch for non-Kuaishou platforms into the config dialog's noiseMode
 * field. It also updates the platform save bean, but only when that bean exists.
 */
package app.live.push;

import android.widget.CompoundButton;

/** 其他平台噪音模式勾选监听器 */
public class PlatformNoiseModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PushConfigDialog pushFragment;

    public PlatformNoiseModeCheckListener(PushConfigDialog pushFragment) {
        this.pushFragment = pushFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        pushFragment.noiseMode = b;
        if (pushFragment.platformSaveBean != null) {
            pushFragment.platformSaveBean.setNoiseMode(b);
        }
    }
}
