/*
 * Callback with a message string for success or failure.
 */
package app.core;

public interface TextListener {

    void onSuccess(String info);
    void onFailure(String info);
}
