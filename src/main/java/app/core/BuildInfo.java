/*
 * Supplies a fixed version code as a constant return value.
 */
package app.core;

public class BuildInfo {
    public static int getVersionCode() {
        return 30124;
    }
}
