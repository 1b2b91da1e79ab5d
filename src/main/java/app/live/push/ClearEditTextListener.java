/*
 * Implements the clear-text callback of the edit widget and keeps a reference to the config dialog
 * that owns it.
 */
package app.live.push;

import net.garrinix.cuthome.widget.ClearEditText;

/** 清除编辑框回调监听器 */
public class ClearEditTextListener implements ClearEditText.Listener {
    public final PushConfigDialog pushFragment;

    public ClearEditTextListener(PushConfigDialog pushFragment) {
        this.pushFragment = pushFragment;
    }
}
