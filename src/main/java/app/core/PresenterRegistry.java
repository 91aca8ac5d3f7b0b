/*
 * presenter() builds a ZtPresenterImpl on first use and counts on that construction calling
 * setPresenter through PresenterBinder. refresh and sync then call onShow and onHide on it.
 */
package app.core;

/**
 * Holds the A/B presenter (ZtPresenterImpl registers itself through PresenterBinder when built):
 * refresh asks for the experiments, sync for the metrics.
 */
public final class PresenterRegistry {
    public static final PresenterRegistry INSTANCE = new PresenterRegistry();
    /**
     * Both fields name the same object.
     */
    public static final PresenterRegistry instance = INSTANCE;

    public LoadCallbacks presenter;

    private PresenterRegistry() {
    }

    public static void setPresenter(PresenterRegistry registry, LoadCallbacks presenter) {
        registry.presenter = presenter;
    }

    private LoadCallbacks presenter() {
        if (presenter == null) {
            // The new object is not assigned here; presenter is set only through setPresenter
            // during this construction.
            new ZtPresenterImpl(new PresenterBinder());
        }
        return presenter;
    }

    public void refresh() {
        presenter().onShow();
    }

    public void sync() {
        presenter().onHide();
    }
}
