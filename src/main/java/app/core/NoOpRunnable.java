/*
 * Runnable that does nothing; its constructor ignores the callback.
 */
package app.core;

public class NoOpRunnable implements Runnable {
    public NoOpRunnable(RewardResponseCallback callback) {
    }

    @Override
    public void run() {
    }
}
