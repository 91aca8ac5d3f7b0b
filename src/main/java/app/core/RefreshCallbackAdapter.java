/*
 * Forwards RefreshController refresh events to an optional AppWallManager.OnRefreshListener; when
 * the listener is null, each refresh does nothing.
 */
package app.core;

public class RefreshCallbackAdapter implements RefreshController.RefreshListener{

    public final AppWallManager owner;

    public final AppWallManager.OnRefreshListener listener;

    public RefreshCallbackAdapter(AppWallManager owner, AppWallManager.OnRefreshListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        if(listener != null){
            listener.onRefresh();
        }
    }

}
