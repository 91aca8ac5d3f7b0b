/*
 * A plain holder for one failure Listener, set once in the constructor.
 */
package app.core;

/** Holds the listener an HTTP request reports its failure to (see FailureRunnable). */
public class HttpRequestCallback {
    public Listener listener;

    public HttpRequestCallback(Listener listener) {
        this.listener = listener;
    }

    /** Told the failure's message. */
    public interface Listener {
        void failed(String message);
    }
}
