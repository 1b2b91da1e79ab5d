/*
 * Shows a short toast, using the config dialog's activity, saying that screen recording failed
 * because the device does not support it.
 */
package app.live.push;

import app.util2.ToastUtils;

public class ScreenRecordFailedRunnable implements Runnable {
    public final PushConfigDialog pushFragment;

    public ScreenRecordFailedRunnable(PushConfigDialog pushFragment) {
        this.pushFragment = pushFragment;
    }

    @Override
    public void run() {
        ToastUtils.showShortToast(pushFragment.getActivity(), "录屏失败，当前设备不支持");
    }
}
