package app.core;

/**
 * Marker parameter of the synthetic constructors that hold default arguments; never instantiated.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
