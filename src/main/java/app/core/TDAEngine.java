/*
 * Holds the application in a static field, which stays null until initialize runs.
 */
package app.core;

import android.app.Application;

/**
 * Step library engine: keeps the application the step screens work in.
 */
public final class TDAEngine {
    public static Application application;

    private TDAEngine() {
    }

    public static void initialize(Application app) {
        application = app;
    }
}
