/*
 * Runs the splash countdown on the Looper of the thread that creates the object. Each message with
 * what 1 subtracts interval from remaining. While a full interval is left, it shows the rounded
 * seconds on the activity's skip text and reschedules after interval. A shorter final remainder is
 * waited out without updating the text, and reaching zero or below calls startMain(false). For
 * duration 3500 and interval 1000, the text shows 3 and then 2, the last 500 ms pass silently, and
 * then the main screen starts.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import app.ui.listener.SplashCountDownTimer;

public abstract class CountdownHandler{


    public long remaining;
    public long duration;

    public CountdownHandler(long duration, long interval){
        this.duration=duration;
        this.interval=interval;
        this.remaining=duration;
    }
    public final long interval;



    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){

        @SuppressLint("UseValueOf")
        @Override
        public void handleMessage(Message msg) {

            synchronized (CountdownHandler.this) {

                if (msg.what == 1) {

                    remaining -= interval;

                    if (remaining <= 0) {

                        // The cast succeeds only when this object is a SplashCountDownTimer, whose
                        // activity supplies startMain and skipText.
                        SplashCountDownTimer timer = (SplashCountDownTimer) CountdownHandler.this;
                        timer.activity.startMain(false);

                    } else if (remaining < interval) {


                        sendMessageDelayed(obtainMessage(1), remaining);

                    } else {

                        Long percent = (duration - remaining) * 100 / duration;

                        SplashCountDownTimer timer = (SplashCountDownTimer) CountdownHandler.this;
                        timer.activity.skipText.setText(String.format("跳过 %d", (int) Math.round( remaining / 1000.0f)) );

                        sendMessageDelayed(obtainMessage(1), interval);

                    }

                }
            }
        }
    };
}
