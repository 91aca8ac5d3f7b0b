/*
 * Runnable that, when run, asks the callback's ad delegate to dismiss the ad of the stored type
 * and request, doing nothing if no delegate is set.
 */
package app.core;

public class DeliverTask implements Runnable {
    public final UiThreadCallback callback;
    public final String adType;
    public final AdRequestInfo requestInfo;

    public DeliverTask(UiThreadCallback callback, String adType, AdRequestInfo info) {
        this.callback = callback;
        this.adType = adType;
        this.requestInfo = info;
    }

    @Override
    public void run() {
        // The delegate is read at run time, not at construction, so whatever is set when the task
        // runs is used.
        AdDelegate delegate = this.callback.delegate;
        if (delegate != null) {
            delegate.dismissAd(this.adType, this.requestInfo);
        }
    }
}
