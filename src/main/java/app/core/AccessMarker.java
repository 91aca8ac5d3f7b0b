/*
 * A type that no code outside this class can create an instance of.
 */
package app.core;

/**
 * Marks the RequestConfig constructor that only its builder calls.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
