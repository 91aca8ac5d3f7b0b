/*
 * Eager singleton with a public, mutable debug flag; isDebug reads the field directly, without
 * synchronization.
 */
package app.core;

/** Device facts of the crash SDK; isDebug() switches NpthLog's output on (off by default). */
public class DeviceInfoProvider {
    private static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();
    public boolean debug;

    public static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return debug;
    }
}
