/*
 * Forwards a refresh request to the refresh listener on the owning task's request, reading it at
 * call time and skipping when none is set.
 */
package app.core;

public class RefreshAdapterListener implements RefreshCallback2.RefreshListener {

    public final AdLoadTask owner;

    public RefreshAdapterListener(AdLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onRefreshRequested() {
        AppWallClient.OnRefreshListener onRefreshListener = owner.request.refreshListener;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }
}
