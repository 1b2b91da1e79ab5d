/*
 * Copies the noise-mode switch into the config dialog's noiseMode field and its Kuaishou save
 * bean, which must already exist when the switch changes.
 */
package app.live.push;

import android.widget.CompoundButton;

/** 噪音模式勾选监听器 */
public class NoiseModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PushConfigDialog pushFragment;

    public NoiseModeCheckListener(PushConfigDialog pushFragment) {
        this.pushFragment = pushFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        pushFragment.noiseMode = b;
        pushFragment.kuaiSaveBean.setNoiseMode(b);
    }
}
