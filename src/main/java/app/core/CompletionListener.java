/*
 * Declares a single no-argument callback signalling that some work has completed.
 */
package app.core;

public interface CompletionListener {
    void onComplete();
}
