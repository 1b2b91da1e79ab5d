/*
 * Status-bar helpers: the status bar height, a cached check for a navigation bar, and switching
 * status-bar icons between dark and light. setStatusBarDarkMode first detects the ROM: Flyme 4 to
 * 9 from Build.DISPLAY, MIUI from a system property read through a getprop process, and otherwise
 * plain Android. The vendor paths use reflection on hidden fields or methods, and they print and
 * swallow failures so that a missing hook skips that step instead of crashing. The MIUI and plain
 * paths both end in applyDarkStatusBarFlags, which acts only on API 23 and later.
 */
package app.statusbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarHelper {

    /**
     * Created on the first getInstance call; getInstance checks it again under the class lock
     * before creating it.
     */
    public static StatusBarHelper instance;
    /**
     * Null until hasNavigationBar first runs. Nothing here resets it, so later calls return that
     * first answer for any activity or orientation.
     */
    public Boolean hasNavBarCache = null;

    public static StatusBarHelper getInstance() {
        if (instance == null) {
            synchronized (StatusBarHelper.class) {
                if (instance == null) {
                    instance = new StatusBarHelper();
                }
            }
        }
        return instance;
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means the
        // resource was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // Falls back to 23 dp rounded to pixels: density 2.75 gives (int)(63.25 + 0.5) = 63.
            result = (int) (23 * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        return result;
    }

    public boolean hasNavigationBar(Activity activity) {
        if (hasNavBarCache == null) {
            // The usable height is compared with the full panel height from getRealMetrics; any
            // gap, such as 2340 real against 2200 usable, counts as a navigation bar.
            int contentHeight = activity.getResources().getDisplayMetrics().heightPixels;
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics);
            int fullScreenHeight = realDisplayMetrics.heightPixels;
            hasNavBarCache = (fullScreenHeight - contentHeight) > 0;
        }
        return hasNavBarCache;
    }

    /**
     * 设置状态栏黑色字体图标，
     * 适配MIUI、Flyme和6.0以上版本其他Android
     */
    public void setStatusBarDarkMode(Activity activity, boolean isDarkMode) {
        int currentVersionCode = Build.VERSION.SDK_INT;

        // Flyme is checked before MIUI, so a build string naming Flyme decides the path even if
        // the MIUI property is also present.
        boolean interceptCode = isFlymeOS();

        if (interceptCode) {

            Method setDarkFlag = FlymeReflection.darkFlag;
            // When the Flyme method from FlymeReflection is available it does all the work; the
            // field-based paths below run only when it is null.
            if (setDarkFlag != null) {
                try {
                    setDarkFlag.invoke(activity, isDarkMode);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } else {

                Window window = activity.getWindow();
                if (currentVersionCode < 23) {//realize changing the status bar font color in Flyme OS 4+

                    // The Meizu bit is read from a hidden constant and then set or cleared in the
                    // hidden meizuFlags field of the window attributes; the field is written only
                    // when the bit actually changes.
                    WindowManager.LayoutParams params = window.getAttributes();
                    try {
                        Field darkFlag = params.getClass().
                                getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        darkFlag.setAccessible(true);
                        int bit = darkFlag.getInt(params);
                        Field meizuFlags = params.getClass()
                                .getDeclaredField("meizuFlags");
                        meizuFlags.setAccessible(true);
                        int value = meizuFlags.getInt(params);

                        int newValue;
                        if (isDarkMode) {
                            newValue = value | bit;
                        } else {
                            newValue = value & ~bit;
                        }

                        if (value != newValue) {
                            meizuFlags.setInt(params, newValue);
                        }

                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                } else {//realize changing the status bar font color in Android M+

                    View decor = window.getDecorView();
                    if (decor != null) {
                        // The FlymeReflection flag is OR-ed in for dark icons or masked out for
                        // light ones, keeping every other visibility bit; setSystemUiVisibility is
                        // skipped when nothing changes.
                        int oldValue = decor.getSystemUiVisibility();
                        int newValue = oldValue;

                        if (isDarkMode) {
                            newValue = oldValue | FlymeReflection.flagOfAndroidM;
                        } else {
                            newValue = oldValue & ~FlymeReflection.flagOfAndroidM;
                        }

                        if (oldValue != newValue) {
                            decor.setSystemUiVisibility(newValue);
                        }

                        WindowManager.LayoutParams attr = window.getAttributes();
                        // If FlymeReflection supplies a display cutout mode field and the window's
                        // value is non-zero, the value is forced to 0 and written back with
                        // setAttributes.
                        Field displayCutoutModeField = FlymeReflection.displayCutoutModeField;
                        if (displayCutoutModeField != null) {
                            try {
                                int displayCutoutMode = displayCutoutModeField.getInt(attr);
                                if (displayCutoutMode != 0) {
                                    displayCutoutModeField.set(attr, 0);
                                    window.setAttributes(attr);
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else if (isMIUI()) {
            Class clazz = activity.getWindow().getClass();
            try {
                @SuppressLint("PrivateApi")
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The flag is a static field, so the object passed to getInt is ignored.
                int darkModeFlag = field.getInt(layoutParams);
                @SuppressLint("PrivateApi")
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                extraFlagField.invoke(activity.getWindow(), isDarkMode ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception e) {

                e.printStackTrace();
            }
            // Runs whether or not the MIUI reflection succeeded, so the standard API 23 flag is
            // applied as well.
            applyDarkStatusBarFlags(activity, isDarkMode);
        } else {

            applyDarkStatusBarFlags(activity, isDarkMode);
        }
    }

    /**
     * Acts only on API 23 and later. Dark mode lets the window draw the status bar background,
     * drops translucency and sets the visibility to exactly SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which
     * replaces any other visibility flags. Light mode clears only that bit and keeps the rest.
     */
    public final void applyDarkStatusBarFlags(Activity activity, boolean isDarkMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            if (isDarkMode) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                int flag = window.getDecorView().getSystemUiVisibility();
                window.getDecorView().setSystemUiVisibility(flag & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
            }
        }
    }

    /**
     * 判断是否Flyme系统
     */
    private boolean isFlymeOS() {
        String osName = Build.DISPLAY;
        if (!TextUtils.isEmpty(osName) && osName.contains("Flyme")) {
            String[] versionPart = osName.split(" ");
            for (String string : versionPart) {

                if (string.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否小米系统
     */
    private boolean isMIUI() {
        String line;
        BufferedReader input = null;
        try {
            // Starts a getprop process on every call; the first output line is read as the MIUI
            // version code.
            Process p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code");
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return false;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }
        }
        boolean isMIUI = false;
        // No output, empty text or non-numeric text gives false; only a code of 4 or more counts,
        // so "8" gives true and "3" gives false.
        if (!TextUtils.isEmpty(line)) {
            try {
                int code = Integer.parseInt(line);
                isMIUI = code >= 4;
            } catch (Exception ex) {

            }
        }
        return isMIUI;
    }
}
