/*
 * Holds mutable static switches with the defaults shown here. Other code reads and overwrites
 * them, with no locking.
 */
package app.core;

/**
 * Run-time switches of the money SDK, copied from SdkOptions by AdSdkManager2.init; isRelease picks
 * the production hosts in ApiUrls.
 */
public final class AppConfig2 {
    /**
     * isRelease and moneyReleaseEnv start as true. The other flags start as false and acVersion
     * starts empty.
     */
    public static boolean isRelease = true;
    public static boolean debug;
    public static boolean debugMode;
    public static boolean alwaysShowLog;
    public static boolean moneyReleaseEnv = true;
    public static String acVersion = "";
    public static boolean showHeader;
    public static boolean defaultHeader;
    public static boolean needGuide;
    /** Where Bugly sends crash reports; null = Bugly's own server (runs here set crashReport.serverUrl to this machine). */
    public static String crashReportServerUrl = System.getProperty("crashReport.serverUrl");

    /**
     * The constructor is private, so the class serves only as a namespace for its fields.
     */
    private AppConfig2() {
    }
}
