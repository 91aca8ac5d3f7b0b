/*
 * Calls SharedPreferences.Editor.apply through a Method looked up once when the class loads. If
 * the lookup failed or the reflective call throws, the error is logged and apply is called
 * directly.
 */
package app.core;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * <p>
 * 版本兼容性好的 {@link SharedPrefsCompat#applyEditor(SharedPreferences.Editor)}<br>
 * 方法
 */
public class SharedPrefsCompat {
    /**
     * Null when the lookup in the static block throws NoSuchMethodException.
     */
    public static final Method applyMethod;

    static {
        Method method;
        try {
            method = SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            method = null;
            ErrorLogger.logException(e.fillInStackTrace());
        }
        applyMethod = method;
    }

    public static void applyEditor(SharedPreferences.Editor editor) {
        try {
            // A successful reflective call returns straight away, so the direct call below runs
            // only when the method is null or invoking it failed.
            if (applyMethod != null) {
                applyMethod.invoke(editor);
                return;
            }
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            ErrorLogger.logException(e.fillInStackTrace());
        }
        editor.apply();
    }
}
