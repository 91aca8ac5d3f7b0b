/*
 * Callback interface with a single method that delivers the waiting value.
 */
package app.core;

/**
 * A request waiting in EventCursor for the placement config; delivered once the config is in.
 */
public interface EventItem {
    void deliverCachedValue();
}
