/*
 * A singleton with no settings of its own, reachable only through DEFAULT because the constructor
 * is private.
 */
package app.core;

/**
 * Display settings of a view shown over a running game; DEFAULT is the SDK's standard one.
 */
public final class GameViewDefaults {
    public static final GameViewDefaults DEFAULT = new GameViewDefaults();

    private GameViewDefaults() {
    }
}
