/*
 * Empty generic marker interface; its type parameter only tags the types that implement it.
 */
package app.core;

public interface TypedMarker<T> {
}
