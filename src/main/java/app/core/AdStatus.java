/*
 * Read-only view of an ad's state, type, skippability and mute flag.
 */
package app.core;

public interface AdStatus {
    int getState();
    boolean isSkippable();
    int getType();
    boolean isMuted();
}
