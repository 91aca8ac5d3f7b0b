/*
 * Supplies a string key on demand.
 */
package app.core;

public interface KeyProvider {
    String getKey();
}
