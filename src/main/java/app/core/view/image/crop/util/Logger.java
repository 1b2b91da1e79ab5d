package app.core.view.image.crop.util;

import android.util.Log;

/**
 * Log output of the crop view under the tag "SimpleCropView"; nothing is written while enabled is
 * false.
 */
public class Logger {
    public static final String TAG = "SimpleCropView";
    public static boolean enabled = false;

    public static void error(String message) {
        if (enabled) {
            Log.e(TAG, String.valueOf(message));
        }
    }
}
