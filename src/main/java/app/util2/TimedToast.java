/*
 * Shows a custom, half-transparent toast near the top of the screen and can re-show it in a loop
 * until a countdown ends. While finished is false, showRepeatedly calls show() and re-posts itself
 * through the Handler with a 1 ms delay. ToastCountdown.onFinish cancels the toast and sets
 * finished, which ends the loop. finished starts true, so it must be set to false before
 * showRepeatedly does anything.
 */
package app.util2;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import net.garrinix.cuthome.R;

public class TimedToast {
    public Toast toast;
    public ToastCountdown countdownTimer;
    public boolean finished = true;
    /**
     * The Handler binds to the Looper of the thread that constructs this object, so that thread
     * must have one.
     */
    public Handler handler = new Handler();
    public TextView textView;

    public TimedToast(Context context, String msg) {
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context. LAYOUT_INFLATER_SERVICE );
        View layout = inflate.inflate(R.layout.layout_toast, null);
        textView = layout.findViewById(R.id.textView);
        textView.setText(msg);

        textView.setAlpha(0.5f);

        if (toast == null) {
            toast = new Toast(context);
        }

        // Places the toast 64 dp below the top edge, converted to pixels for setGravity.
        toast.setGravity(Gravity.TOP, 0, AppUtils.dpToPx(64));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
    }

    public final void showRepeatedly() {
        if (finished) {
            return;
        }

        toast.show();

        // Re-posting through the Handler, not calling directly, keeps the loop off the call stack
        // and lets other main-thread work run between shows.
        handler.postDelayed(new Runnable() {
            @Override
            public void run(){
                showRepeatedly();
            }
        }, 1);
    }


    public class ToastCountdown extends CountDownTimer {
        public ToastCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override public void onTick(long millisUntilFinished) {
        }
        @Override public void onFinish() {
            if (toast != null) {
                toast.cancel();
            }
            finished = true;
        }
    }
}
