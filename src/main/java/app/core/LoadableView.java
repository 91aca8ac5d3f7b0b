/*
 * View contract that can be shown with load callbacks, hidden, and refreshed.
 */
package app.core;

public interface LoadableView extends BaseView {
    void show(LoadCallbacks callbacks);

    void hide();

    void refresh();
}
