/*
 * Callback with hooks for success (a name and data), an error message, and completion. It also
 * extends EmptyMarker3.
 */
package app.core;

public interface ResultCallback5 extends EmptyMarker3 {
    void onSuccess(String name, String data);

    void onError(String message);

    void onComplete();
}
