/*
 * Dialog dismiss hook that cancels the countdown, so its finish step can't open WeChat once the
 * dialog has closed.
 */
package app.promo;

import android.content.DialogInterface;
import android.os.CountDownTimer;

public class CancelTimerOnDismiss implements DialogInterface.OnDismissListener {

    public final CountDownTimer timer;

    public CancelTimerOnDismiss(OfficialAccountDialog owner, CountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        timer.cancel();
    }
}
