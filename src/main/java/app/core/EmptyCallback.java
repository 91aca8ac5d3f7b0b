/*
 * ActionCallback that ignores both start and stop notifications.
 */
package app.core;

public final class EmptyCallback implements ActionCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
