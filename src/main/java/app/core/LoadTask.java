/*
 * Runnable that asks the shared RefreshCallback2 instance to load the stored key when run. It
 * passes a ShowPresenter3 built from this task, which carries the owner and callback fields along.
 */
package app.core;

public class LoadTask implements Runnable {
    public final AdFacade owner;
    public final String key;
    public final RefreshCallback2.ResultListener callback;

    public LoadTask(AdFacade adFacade, String key, RefreshCallback2.ResultListener callback) {
        this.owner = adFacade;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        RefreshCallback2.getInstance().load(this.key, new ShowPresenter3(this));
    }
}
