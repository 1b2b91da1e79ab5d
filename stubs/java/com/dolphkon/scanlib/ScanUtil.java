// Stand-in for the QR scan library's entry point and builder (the camera scanner can't run here):
// start() opens ScanActivity for result 111, and ScanActivity reports the typed text to the
// builder's success listener of the current scan.
package com.dolphkon.scanlib;

import android.app.Activity;
import android.content.Intent;

import com.dolphkon.scanlib.activity.ScanActivity;
import com.dolphkon.scanlib.bean.ScanParamsBean;
import com.dolphkon.scanlib.listener.OnScanFailListener;
import com.dolphkon.scanlib.listener.OnScanSuccessListener;

public class ScanUtil {

    public static final int REQUEST_CODE = 111;
    public static final String EXTRA_PARAMS = "scanParamsBean";
    public static final String EXTRA_RESULT = "result_string";

    /** The scan in progress; ScanActivity reports to its listeners. */
    public static ScanUtil current;

    public final Builder builder;

    public ScanUtil(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {

        public final Activity activity;
        public final ScanParamsBean scanParams = new ScanParamsBean();
        public OnScanSuccessListener successListener;
        public OnScanFailListener failListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setShowAlbum(boolean showAlbum) {
            scanParams.showAlbum = showAlbum;
            return this;
        }

        public Builder setTimeout(long timeoutMillis) {
            scanParams.timeoutMillis = timeoutMillis;
            return this;
        }

        public void start() {
            current = new ScanUtil(this);
            Intent intent = new Intent(activity, ScanActivity.class);
            intent.putExtra(EXTRA_PARAMS, scanParams);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
