/*
 * Callback reporting an error message or completion.
 */
package app.core;

public interface StatusListener {

    void onError(String info);

    void onComplete();
}
