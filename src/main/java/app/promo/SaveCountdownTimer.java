/*
 * Five-second countdown that shows the seconds left before opening WeChat, and at the end closes
 * the save dialog and opens WeChat. Closing the dialog triggers CancelTimerOnDismiss, which only
 * cancels a timer that has already finished.
 */
package app.promo;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;

public class SaveCountdownTimer extends CountDownTimer {

    public final OfficialAccountDialog owner;

    public final TextView statusText;

    public final AlertDialog dialog;

    public SaveCountdownTimer(OfficialAccountDialog owner, long millisInFuture, long countDownInterval, TextView statusText, AlertDialog dialog) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.statusText = statusText;
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        AppUtils.launchWeChat(owner.activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Adding 1000 before dividing rounds partial seconds up, e.g. 3998 ms left gives (3998 +
        // 1000) / 1000 = 4s.
        statusText.setText("跳转微信 " + (millisUntilFinished + 1000L) / 1000L + "s");
    }
}
