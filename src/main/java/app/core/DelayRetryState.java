/*
 * Stages of a delayed retry: none, waiting, downloading and downloaded.
 */
package app.core;

public enum DelayRetryState {
    DELAY_RETRY_NONE,
    DELAY_RETRY_WAITING,
    DELAY_RETRY_DOWNLOADING,
    DELAY_RETRY_DOWNLOADED;

    private DelayRetryState() {
    }
}
