/*
 * Offers logging methods that discard their message.
 */
package app.core;

public class NoopLog {
    public static final void logError(String msg) {
    }

    public static final void logDebug(String msg) {
    }
}
