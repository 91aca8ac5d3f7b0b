/*
 * Delivers a stored position to the presenter's refresh listener when the task runs.
 */
package app.core;

public class ShowCallbackTask implements Runnable {

    public final ShowPresenter presenter;
    public final int position;

    public ShowCallbackTask(ShowPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void run() {
        // The listener is read when the task runs, not when it is built, so a listener set or
        // cleared in between is honoured. A null listener makes the run a no-op.
        RefreshCallback.ResultListener listener = presenter.refreshCallback.listener;
        if (listener != null) {
            listener.onResult(position);
        }
    }
}
