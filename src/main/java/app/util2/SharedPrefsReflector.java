/*
 * Looks up SharedPreferences.Editor.apply once by reflection when the class loads. If the method
 * is absent, it stores null, so callers can check for null before invoking it.
 */
package app.util2;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class SharedPrefsReflector {
    public static final Method applyMethod;

    static {
        Method apply;
        try {
            apply = SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException unused) {
            apply = null;
        }

        applyMethod = apply;
    }
}
