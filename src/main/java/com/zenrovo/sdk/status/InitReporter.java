/*
 * Records the SDK's initialization status. reportStatus maps a code to a message and a toast flag
 * taken from the MtToast in toast, then logs the result. When the flag is set, it posts a long
 * Toast to the main thread. toast has to be assigned before any known code is reported, because
 * every named case reads it; the default case does not.
 */
package com.zenrovo.sdk.status;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;
import com.zenrovo.sdk.MtSDK;
import com.zenrovo.sdk.library.MtNative;
import com.zenrovo.sdk.model.MtToast;

public class InitReporter {

    public int status;
    public String message;
    public boolean showToast;
    public MtToast toast;

    /**
     * toast stays null here, and status 0 stands for "not initialized".
     */
    public InitReporter() {
        status = 0;
        showToast = false;
        message = "未初始化";
    }

    public void reportStatus(int status) {
        // Calling MtNative here loads the native library on first use.
        String prefix = "[ vendor.example ] version:" + MtNative.mtVersionName() + "  status:";
        this.status = status;
        // Codes -1 to -8 always log as errors. Code 1 logs at info level and code 2 at warning
        // level, and both of these log only when logging is enabled.
        switch (status) {
            case -1:
                message = toast.getIk();
                showToast = toast.isSik();
                AppUtils.logError("InitInfo", prefix + message);
                break;
            case -2:
                message = toast.getIp();
                showToast = toast.isSip();
                AppUtils.logError("InitInfo", prefix + message);
                break;
            case -3:
                message = toast.getIn();
                showToast = toast.isSin();
                AppUtils.logError("InitInfo", prefix + message);
                break;
            case -4:
                message = toast.getOk();
                showToast = toast.isSok();
                AppUtils.logError("InitInfo", prefix + message);
                break;
            case -5:
                message = toast.getIt();
                showToast = toast.isSit();
                AppUtils.logError("InitInfo", prefix + message);
                break;
            case -6:
                message = toast.getIm();
                showToast = toast.isSim();
                AppUtils.logError("InitInfo", prefix + message);
                break;
            case -7:
                message = toast.getIak();
                showToast = toast.isSiak();
                AppUtils.logError("InitInfo", prefix + message);
                break;
            case -8:
                message = toast.getLv();
                showToast = toast.isSlv();
                AppUtils.logError("InitInfo", prefix + message);
                break;
            case 1:
                message = toast.getS();
                showToast = toast.isSs();
                if (AppUtils.logEnabled) {
                    Log.i("InitInfo", prefix + message);
                }
                break;
            case 2:
                message = toast.getT();
                showToast = toast.isSt();
                if (AppUtils.logEnabled) {
                    Log.w("InitInfo", prefix + message);
                }
                break;
            default:
                // Unknown status: keeps the previous message and toast flag
                AppUtils.logError("InitInfo", prefix + message);
                break;
        }

        // The flag can come from an earlier call. For example, if code -1 set it to true and code
        // 0 arrives next, the -1 message is shown again.
        if (showToast) {

            // A handler on the main looper lets callers on any thread show the Toast, such as the
            // fetcher's pool threads.
            Handler handler = new Handler(Looper.getMainLooper());
            final String shownMessage = message;
            handler.post(new Runnable() {

                @Override
                public void run() {

                    // message is taken when the runnable is posted, so a later reportStatus before
                    // then does not change the text shown.
                    Toast.makeText(MtSDK.get().getContext(), shownMessage, Toast.LENGTH_LONG).show();

                }

            });

        }
    }

}
