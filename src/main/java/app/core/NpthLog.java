/*
 * Logging that works only in debug mode under the tag "npth". Each method checks
 * DeviceInfoProvider's debug flag on every call and otherwise drops the message. warn and error
 * attach the throwable to a fixed message.
 */
package app.core;

import android.util.Log;

public final class NpthLog {

    public static void info(String msg) {
        if (DeviceInfoProvider.getInstance().isDebug()) {
            Log.i(String.format("%s", "npth"), msg);
        }

    }

    public static void warn(Throwable error) {
        if (DeviceInfoProvider.getInstance().isDebug()) {
            Log.w(String.format("%s", "npth"), "NPTH Catch Error", error);
        }

    }

    public static void error(Throwable error) {
        if (DeviceInfoProvider.getInstance().isDebug()) {
            Log.e(String.format("%s", "npth"), "NPTH Catch Error", error);
        }
    }

}
