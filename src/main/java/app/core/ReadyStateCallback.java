package app.core;

/**
 * Contract for an object that can report whether it is ready and can be reset.
 */
public interface ReadyStateCallback {
    boolean isReady();

    void reset();
}
