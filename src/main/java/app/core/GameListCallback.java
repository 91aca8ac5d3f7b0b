/*
 * Callback interface with a single method that asks for a refresh.
 */
package app.core;

/**
 * Told when the mini-game list should be refreshed.
 */
public interface GameListCallback {
    void onRefresh();
}
