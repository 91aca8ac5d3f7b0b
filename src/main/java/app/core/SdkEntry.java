/*
 * Each method forwards straight to the matching SdkInfo static. Registrations made through either
 * class land in the same fields, and a later addCallback of one kind replaces the earlier one.
 */
package app.core;

/**
 * The mini-games SDK facade under the name the games fragment uses; the same registrations as SdkInfo.
 */
public final class SdkEntry {
    private SdkEntry() {
    }

    public static void init(String appId) {
        SdkInfo.init(appId);
    }

    /**
     * The overload is chosen by the argument's compile-time type. An object implementing several
     * of these callback interfaces needs a cast to pick one, or the call is ambiguous and will not
     * compile.
     */
    public static void addCallback(GameAccountCallback callback) {
        SdkInfo.register(callback);
    }

    public static void addCallback(PairCallback callback) {
        SdkInfo.register(callback);
    }

    public static void addCallback(GameClickCallback callback) {
        SdkInfo.register(callback);
    }

    /**
     * ResultCallback2 ends up in SdkInfo.accountCallback and ResultCallback3 in exitInfoCallback,
     * per SdkInfo's register overloads.
     */
    public static void addCallback(ResultCallback2 callback) {
        SdkInfo.register(callback);
    }

    public static void addCallback(ResultCallback3 callback) {
        SdkInfo.register(callback);
    }

    public static void addCallback(GameAdCallback callback) {
        SdkInfo.register(callback);
    }

    public static void addCallback(GameListCallback callback) {
        SdkInfo.register(callback);
    }

    public static void setGameView(GameViewController controller) {
        SdkInfo.setViewController(controller);
    }

    public static void removeGameClickCallback() {
        SdkInfo.removeGameClickCallback();
    }

    public static void removeGameAdCallback() {
        SdkInfo.removeGameAdCallback();
    }

    public static void removePairCallback() {
        SdkInfo.removePairCallback();
    }

    public static void removeGameAccountCallback() {
        SdkInfo.removeGameAccountCallback();
    }

    public static void removeGameListCallback() {
        SdkInfo.removeGameListCallback();
    }

    public static void removeResultCallback2() {
        SdkInfo.removeResultCallback2();
    }

    public static void removeResultCallback3() {
        SdkInfo.removeResultCallback3();
    }
}
