/*
 * Callback interface with a single method that receives the account as a string.
 */
package app.core;

/**
 * Mini-games SDK callback: the games account the SDK logged in with (its JSON).
 */
public interface GameAccountCallback {
    void onGameAccount(String account);
}
