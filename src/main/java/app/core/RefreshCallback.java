/*
 * Forwards a refresh request to the refresh listener on the AdLoadTask's request, doing nothing
 * when none is set.
 */
package app.core;

public class RefreshCallback implements RefreshCallback2.RefreshListener {
    public final AdLoadTask task;

    public RefreshCallback(AdLoadTask adLoadTask) {
        this.task = adLoadTask;
    }

    @Override
    public void onRefreshRequested() {
        AdRefreshRequest.OnRefreshListener listener = this.task.request.refreshListener;
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
