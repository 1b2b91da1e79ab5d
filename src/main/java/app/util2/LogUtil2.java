package app.util2;

import android.util.Log;

/**
 * Writes to logcat under the "cuthome" tag (or the tag given) while enabled is set; App turns
 * it off at start.
 */
public class LogUtil2 {

    public static final String TAG = "cuthome";

    public static boolean enabled = true;

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        log(TAG, msg);
    }

    public static void info(String tag, String msg) {
        log(tag, msg);
    }

    public static void logInfo(String msg) {
        log(TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        log(tag, msg);
    }

    public static void logMessage(String msg) {
        log(TAG, msg);
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void b(String msg) {
        error(TAG, msg);
    }
}
