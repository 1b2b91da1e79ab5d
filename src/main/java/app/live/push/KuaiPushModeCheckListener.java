/*
 * Copies the Kuaishou push-mode switch into the config dialog and its save bean, and labels
 * checked as clear mode and unchecked as smooth mode.
 */
package app.live.push;

import android.widget.CompoundButton;

/** 快手推流模式勾选监听器 */
public class KuaiPushModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PushConfigDialog pushFragment;

    public KuaiPushModeCheckListener(PushConfigDialog pushFragment) {
        this.pushFragment = pushFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        pushFragment.pushMode = b;
        // pushMode is set even when there is no bean, but the bean and the label change only when
        // one exists.
        if (pushFragment.kuaiSaveBean != null) {
            pushFragment.kuaiSaveBean.setPushMode(b);
            if (pushFragment.pushMode) {
                pushFragment.kuaiModeText.setText("清晰模式");
            } else {
                pushFragment.kuaiModeText.setText("流畅模式");
            }
        }
    }
}
