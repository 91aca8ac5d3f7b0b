/*
 * Sets status-bar color and icon darkness through whichever mechanism the device exposes, probed
 * once by reflection when the class loads. The static fields hold what the probes found: an
 * Activity setStatusBarDarkIcon taking an int or a boolean, a statusBarColor field on window
 * layout params, and the light-status-bar UI flag. applyDarkIconByColor prefers the int method,
 * otherwise it picks icon darkness from the color's luminance. applyDarkIconCompat prefers the
 * boolean method and can fall back to setDarkStatusBarIcon, which uses the meizuFlags field below
 * API 23 and the system UI flag from 23 up.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * Each reflective handle stays null when its probe fails; callers test it before use.
     */
    public static Method darkIconIntMethod;
    public static Method darkIconBoolMethod;
    public static Field statusBarColorField;
    /**
     * Stays 0 when the constant is missing; setSystemUiDarkFlag then leaves visibility unchanged,
     * because OR and AND-NOT with 0 change nothing.
     */
    public static int lightStatusBarFlag = 0;

    static {
        try {
            darkIconIntMethod = Activity.class.getMethod("setStatusBarDarkIcon", int.class);
        } catch (NoSuchMethodException nsme) {
        }
        try {
            darkIconBoolMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException nsme) {
        }
        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException nsfe) {
        }
        try {
            // The constant is static, so getInt takes null as its receiver.
            lightStatusBarFlag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR")
                    .getInt(null);
        } catch (NoSuchFieldException nsfe) {

        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Writes the color through the reflected field, then on API 23 and above always requests the
     * light-status-bar flag, whatever the color. Any exception is printed and swallowed.
     */
    public static void applyStatusBarColor(Window window, int color) {
        try {
            setStatusBarColorField(window, color);
            // Greater than 22 means API 23 or later, the first level with the light-status-bar
            // flag.
            if (android.os.Build.VERSION.SDK_INT > 22) {
                setSystemUiDarkFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyDarkIconByColor(Activity activity, int primaryColor) {
        // The int variant gets the raw color and makes its own choice.
        if (darkIconIntMethod != null) {
            try {
                darkIconIntMethod.invoke(activity, primaryColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // Threshold 50 on the 0 to 255 scale: black gives luminance 0, so dark is true; white
            // gives 255, so dark is false.
            boolean dark = isLuminanceBelow(primaryColor, 50);
            if (statusBarColorField != null) {
                // With a color field present, the boolean method is tried, with fallback allowed
                // only when the color is dark, and then the color itself is written; without that
                // field, applyDarkIcon always allows the fallback.
                applyDarkIconCompat(activity, dark, dark);
                applyStatusBarColor(activity.getWindow(), primaryColor);
            } else {
                applyDarkIcon(activity ,dark);
            }
        }

    }

    public static void applyDarkIcon(Activity activity, boolean darkIcon) {
        applyDarkIconCompat(activity, darkIcon, true);
    }

    public static boolean isLuminanceBelow(int color, int luminanceThreshold) {
        return calculateLuminance(color) < luminanceThreshold;
    }

    /**
     * Toggles one named bit in the params' meizuFlags field. The bit is read from the field named
     * flagName, then ORed in when dark or masked out otherwise. Returns true only if the stored
     * value changed; any reflection failure, including missing fields, is printed and gives false.
     */
    public static boolean setMeizuFlag(WindowManager.LayoutParams layoutParams, String flagName, boolean dark) {
        boolean result = false;
        try {
            Class<?> layoutParamsClass = layoutParams.getClass();
            // 最终要修改的flag
            int finalFlag = 0;
            // dark or light的flag
            int darkOrLightFlag;
            // 代表当前的flag（dark or light）
            int currentFlag;

            // getDeclaredField looks only at the runtime class, so both fields must be declared
            // there, not inherited.
            Field flagField = layoutParamsClass.getDeclaredField(flagName);
            flagField.setAccessible(true);
            darkOrLightFlag = flagField.getInt(layoutParams);

            Field statusBarColorField = layoutParamsClass.getDeclaredField("meizuFlags");
            statusBarColorField.setAccessible(true);
            currentFlag = statusBarColorField.getInt(layoutParams);
            // With current 0x1 and bit 0x200, dark gives 0x201; with current 0x201, not dark gives
            // 0x1.
            if (dark) {
                finalFlag = currentFlag | darkOrLightFlag;
            } else {
                finalFlag = currentFlag & (~darkOrLightFlag);
            }
            // Writing only on change lets the return value tell whether anything was modified.
            if (currentFlag != finalFlag) {
                statusBarColorField.setInt(layoutParams, finalFlag);
                result = true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void setSystemUiDarkFlag(View decorView, boolean dark) {
        int vis = decorView.getSystemUiVisibility();
        // With visibility 0x100 and a flag of 0x2000, dark gives 0x2100 and not dark gives 0x100;
        // setSystemUiVisibility runs only when the value differs.
        int finalFlag = dark ? vis | lightStatusBarFlag : vis & ~lightStatusBarFlag;
        if (finalFlag != vis) {
            decorView.setSystemUiVisibility(finalFlag);
        }
    }

    /**
     * Integer approximation of perceived brightness on 0 to 255 that ignores alpha. The weights
     * 38, 75 and 15 sum to 128, so the shift right by 7 divides by 128; 0x808080 gives (128 * 128)
     * >> 7 = 128.
     */
    public static int calculateLuminance(int color) {
        int red = (color & 0xFF0000) >> 16;
        int green = (color & 0x00FF00) >> 8;
        int blue = (color & 0x0000FF);
        int luminance = ((red * 38 + green * 75 + blue * 15) >> 7);
        return luminance;
    }

    /**
     * Does nothing without the probed field; the params are written and reapplied only when the
     * color differs.
     */
    public static void setStatusBarColorField(Window window, int color) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (statusBarColorField != null) {
            try {
                int originColor = statusBarColorField.getInt(layoutParams);
                if (originColor != color) {
                    statusBarColorField.set(layoutParams, color);
                    window.setAttributes(layoutParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 23 the meizuFlags bit is toggled; from 23 the system UI flag is set and the
     * status-bar color becomes fully transparent.
     */
    public static void setDarkStatusBarIcon(Window window, boolean dark) {
        if (android.os.Build.VERSION.SDK_INT < 23) {
            WindowManager.LayoutParams lp = window.getAttributes();
            setMeizuFlag(lp, "MEIZU_FLAG_DARK_STATUS_BAR_ICON", dark);
        } else {
            View decorView = window.getDecorView();
            setSystemUiDarkFlag(decorView, dark);
            setStatusBarColorField(window, 0x00000000);
        }
    }

    /**
     * The boolean device method wins when present. Otherwise setDarkStatusBarIcon runs only when
     * fallbackIntelligent is true, so a light color passed through applyDarkIconByColor with a
     * color field does nothing here.
     */
    public static void applyDarkIconCompat(Activity activity, boolean darkIcon, boolean fallbackIntelligent) {
        if (darkIconBoolMethod != null) {
            try {
                darkIconBoolMethod.invoke(activity, darkIcon);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (fallbackIntelligent) {
            setDarkStatusBarIcon(activity.getWindow(), darkIcon);
        }
    }
}
