/*
 * Callback interface reporting the clicked game's name and id.
 */
package app.core;

/**
 * Mini-games SDK callback: a game of the list was clicked.
 */
public interface GameClickCallback {
    void onGameClick(String gameName, String gameId);
}
