/*
 * Receives either an HttpResponse on success or the Throwable on failure.
 */
package app.core;

public interface LoadCallback {
    void onSuccess(HttpResponse response);
    void onError(Throwable throwable);
}
