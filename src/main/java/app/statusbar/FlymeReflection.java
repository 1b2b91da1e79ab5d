package app.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * What StatusBarHelper looks up once by reflection: the vendor's dark status-bar icon method on
 * Activity (null where the system has none), the light status-bar flag of Android M, and the
 * cutout mode field of the window attributes (null before Android P).
 */
public class FlymeReflection {
    public static Method darkFlag;
    public static int flagOfAndroidM = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    public static Field displayCutoutModeField;

    static {
        try {
            darkFlag = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException e) {
            darkFlag = null;
        }
        try {
            displayCutoutModeField = WindowManager.LayoutParams.class.getField("layoutInDisplayCutoutMode");
        } catch (NoSuchFieldException e) {
            displayCutoutModeField = null;
        }
    }
}
