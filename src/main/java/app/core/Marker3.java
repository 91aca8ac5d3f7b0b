/*
 * Declares an empty generic interface with no methods.
 */
package app.core;

public interface Marker3<T> {
}
