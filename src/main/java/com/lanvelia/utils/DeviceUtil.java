/*
 * Two unrelated static helpers: a volatile field holding the OAID with a null-safe getter, and a
 * reflective call that closes the notification shade.
 */
package com.lanvelia.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lanvelia.global.util.EliudLog;

import java.lang.reflect.Method;

/**
 * Device helpers: the advertising id (OAID) once known, and closing the notification shade.
 */
public final class DeviceUtil {
    /**
     * Set by whoever obtains the OAID; "" while none is known (no OAID provider runs here).
     */
    public static volatile String oaid = "";

    private DeviceUtil() {
    }

    public static String getOaid() {
        // Reads the volatile field once, so the null check and the return see the same value.
        String value = oaid;
        return value == null ? "" : value;
    }


    /**
     * Collapses the status bar panel (as after a notification action).
     */
    @SuppressLint("WrongConstant")
    public static void collapseStatusBar(Context context) {
        try {
            // The service is looked up by its literal name, and collapsePanels is found and called
            // by reflection because it is not part of the public SDK.
            Object service = context.getSystemService("statusbar");
            if (service == null) {
                return;
            }
            Method collapse = service.getClass().getMethod("collapsePanels");
            collapse.invoke(service);
        } catch (Exception e) {
            EliudLog.w("DeviceUtil", "collapseStatusBar: " + e);
        }
    }
}
