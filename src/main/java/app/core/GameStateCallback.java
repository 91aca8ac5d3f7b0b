/*
 * Callback interface reporting the new state as an int.
 */
package app.core;

/**
 * Mini-games SDK callback: the game screen's state changed (1 = the game is paused or left).
 */
public interface GameStateCallback {
    void onGameStateChanged(int newState);
}
