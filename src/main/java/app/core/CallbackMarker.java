/*
 * Empty marker interface that declares no methods and only adds a type.
 */
package app.core;

public interface CallbackMarker {
}
