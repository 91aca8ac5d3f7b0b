/*
 * Runnable that asks the owner's current delegate to preload the ad for key, handing over the
 * stored callback.
 */
package app.core;

public class DeferredDispatchTask implements Runnable {
    public final UiThreadCallback owner;
    public final String key;
    public final AdController callback;

    public DeferredDispatchTask(UiThreadCallback owner, String key, AdController callback) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The delegate is read at run time, not at construction, so a change made after posting
        // still applies; a null delegate makes the run a no-op.
        final AdActionListener delegate = owner.delegate;
        if (delegate != null) {
            delegate.preloadAd(key, callback);
        }
    }
}
