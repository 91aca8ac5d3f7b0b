// Stand-in for the GDT action SDK's device info (the vendor SDK can't be had).
package app.core;

/** The package name and network type the action SDK reports. */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    public static String getPackageName2() {
        return AppContext.getApplication() == null ? "" : AppContext.getApplication().getPackageName();
    }

    public static String getNetworkType() {
        return AppContext.getApplication() == null ? "none" : AppUtils2.getNetworkType(AppContext.getApplication());
    }
}
