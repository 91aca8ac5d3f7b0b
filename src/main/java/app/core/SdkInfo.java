package app.core;

import android.app.Application;

/**
 * Entry of the mini-games SDK (not served here): init keeps the games config, the image loader and
 * the debug flag for the game screens.
 */
public final class SdkInfo {
    public static final String VERSION = "1.0.0";
    public static Application application;
    public static GameConfig config;
    public static ImageLoader imageLoader;
    public static boolean debug;

    private SdkInfo() {
    }

    public static void init(Application app, GameConfig gameConfig, ImageLoader loader, boolean debugMode) {
        application = app;
        config = gameConfig;
        imageLoader = loader;
        debug = debugMode;
    }

    public static String getVersion() {
        return VERSION;
    }
}
