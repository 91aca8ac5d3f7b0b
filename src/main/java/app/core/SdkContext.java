/*
 * Static holder of a single EventLogger. setEventLogger replaces any earlier logger and null
 * clears it, so readers must null-check getEventLogger.
 */
package app.core;

/** Holds the EventLogger LogHelper forwards to; none until one is set. */
public class SdkContext {
    public static EventLogger eventLogger;

    public static EventLogger getEventLogger() {
        return eventLogger;
    }

    public static void setEventLogger(EventLogger logger) {
        eventLogger = logger;
    }
}
