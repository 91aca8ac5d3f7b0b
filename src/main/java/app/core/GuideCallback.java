/*
 * Holds the ConfirmDialog it was given for a ListenerMarker implementation and adds no behavior.
 */
package app.core;

public final class GuideCallback implements ListenerMarker {
    public final ConfirmDialog presenter;

    public GuideCallback(ConfirmDialog dialog) {
        this.presenter = dialog;
    }
}
