/*
 * Exposes the AppConfig2 debug flag, read again on every isDebug call.
 */
package app.core;

public class DebugFlags {
    public static boolean isDebug() {
        return AppConfig2.debug;
    }
}
