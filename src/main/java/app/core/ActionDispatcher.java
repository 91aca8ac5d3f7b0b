/*
 * Bridges a completion event to Dispatcher: when it fires, the held PendingDispatch's target and
 * payload are dispatched together.
 */
package app.core;

public final class ActionDispatcher implements CompletionListener {
    public final PendingDispatch host;

    public ActionDispatcher(PendingDispatch host) {
        this.host = host;
    }

    @Override
    public final void onComplete() {
        Dispatcher.dispatch(host.target, host.payload);
    }
}
