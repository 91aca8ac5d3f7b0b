/*
 * Holds a single global flag that is not synchronized, so it should be read and written on the
 * main thread.
 */
package app.core;

/**
 * Set while the next back press on MainActivity should show the exit dialog directly.
 */
public final class ExitFlag {
    public static boolean isExiting;

    private ExitFlag() {
    }
}
