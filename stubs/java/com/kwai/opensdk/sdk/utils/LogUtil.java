// Stand-in for the Kuaishou open SDK's logger: writes to android.util.Log at or above the set
// level (android.util.Log priorities).
package com.kwai.opensdk.sdk.utils;

import android.util.Log;

public class LogUtil {

    private static int logLevel = Log.VERBOSE;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void i(String tag, String msg) {
        if (Log.INFO >= logLevel) {
            Log.i(tag, msg);
        }
    }
}
