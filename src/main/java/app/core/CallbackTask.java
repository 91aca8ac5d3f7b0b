/*
 * Runnable that passes a request's response code and a message to its callback, on whichever
 * thread runs it. The callback must be a ResponseCallback, or the cast throws ClassCastException.
 */
package app.core;

public class CallbackTask implements Runnable {
    public final HttpRequest owner;
    public final String message;

    public CallbackTask(HttpRequest HttpRequest, String message) {
        this.owner = HttpRequest;
        this.message = message;
    }

    @Override
    public void run() {
        ((ResponseCallback) this.owner.callback).onResponse(this.owner.responseCode, this.message);
    }
}
