/*
 * Static registry for the games SDK. One init keeps the application, config, image loader and
 * debug flag, and the other keeps the app id. Each register overload stores one callback per kind,
 * and each remove sets it back to null. All fields are plain statics without locking, so nothing
 * orders registrations made from different threads, and a second register of a kind overwrites the
 * first.
 */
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

    /**
     * The two init overloads set disjoint fields. Calling one leaves the other's values as they
     * were, so they can run in either order.
     */
    public static void init(Application app, GameConfig gameConfig, ImageLoader loader, boolean debugMode) {
        application = app;
        config = gameConfig;
        imageLoader = loader;
        debug = debugMode;
    }

    public static String getVersion() {
        return VERSION;
    }

    // The games SDK's registrations (one of each kind) and the view it shows over a running game.
    public static String appId;
    public static GameStateCallback gameStateCallback;
    public static PairCallback playTimeCallback;
    public static ResultCallback2 accountCallback;
    public static ResultCallback3 exitInfoCallback;
    public static GameAccountCallback gameAccountCallback;
    public static GameAdCallback gameAdCallback;
    public static GameClickCallback gameClickCallback;
    public static GameListCallback gameListCallback;
    public static GameViewController viewController;

    /**
     * Sets only appId. SdkEntry.init forwards here.
     */
    public static void init(String gameAppId) {
        appId = gameAppId;
    }

    public static void register(GameStateCallback callback) {
        gameStateCallback = callback;
    }

    /**
     * Field names differ from the type names: PairCallback is kept as playTimeCallback,
     * ResultCallback2 as accountCallback, and ResultCallback3 as exitInfoCallback.
     */
    public static void register(PairCallback callback) {
        playTimeCallback = callback;
    }

    public static void register(ResultCallback2 callback) {
        accountCallback = callback;
    }

    public static void register(ResultCallback3 callback) {
        exitInfoCallback = callback;
    }

    public static void register(GameAccountCallback callback) {
        gameAccountCallback = callback;
    }

    public static void register(GameAdCallback callback) {
        gameAdCallback = callback;
    }

    public static void register(GameClickCallback callback) {
        gameClickCallback = callback;
    }

    public static void register(GameListCallback callback) {
        gameListCallback = callback;
    }

    /**
     * Replaces any earlier controller; null clears it.
     */
    public static void setViewController(GameViewController controller) {
        viewController = controller;
    }

    /**
     * Each remove clears its field unconditionally, even if the stored callback came from a
     * different registrant.
     */
    public static void removeGameStateCallback() {
        gameStateCallback = null;
    }

    public static void removePairCallback() {
        playTimeCallback = null;
    }

    public static void removeResultCallback2() {
        accountCallback = null;
    }

    public static void removeResultCallback3() {
        exitInfoCallback = null;
    }

    public static void removeGameAccountCallback() {
        gameAccountCallback = null;
    }

    public static void removeGameAdCallback() {
        gameAdCallback = null;
    }

    public static void removeGameClickCallback() {
        gameClickCallback = null;
    }

    public static void removeGameListCallback() {
        gameListCallback = null;
    }
}
