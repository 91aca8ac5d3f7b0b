/*
 * Holds a channel and a version as static strings behind a singleton instance. Both getters return
 * the statics, which the static block sets to the same value before and after creating the
 * instance.
 */
package app.core;

public final class AppConfig3 {
    public static final AppConfig3 instance;
    public static String channel;
    public static String version;

    static {
        channel = "";
        version = "";
        instance = new AppConfig3();
        channel = "";
        version = "";
    }

    public final String getChannel() {
        return channel;
    }

    public final String getVersion() {
        return version;
    }
}
