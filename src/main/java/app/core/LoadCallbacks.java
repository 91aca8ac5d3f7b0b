/*
 * Callback pair telling the implementer when something is shown or hidden.
 */
package app.core;

public interface LoadCallbacks extends EmptyMarker3 {

    void onShow();

    void onHide();

}
