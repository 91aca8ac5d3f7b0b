/*
 * Callback interface reporting a game id, an action code and an ad type.
 */
package app.core;

/**
 * Mini-games SDK callback: an ad inside a game was shown, clicked or closed.
 */
public interface GameAdCallback {
    void onGameAdAction(String gameId, int action, int adType);
}
