package app.core;

/**
 * Just a marker interface.
 */
public interface MarkerInterface {
}
