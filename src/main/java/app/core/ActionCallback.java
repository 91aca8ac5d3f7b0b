/*
 * Callback with one hook for when something starts and one for when it stops.
 */
package app.core;

public interface ActionCallback {

    void onStart();

    void onStop();
}
