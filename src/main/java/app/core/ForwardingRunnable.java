/*
 * Wraps a PendingAction as a Runnable; each run calls perform once.
 */
package app.core;

public final class ForwardingRunnable implements Runnable {

    public final PendingAction target;

    public ForwardingRunnable(PendingAction action) {
        target = action;
    }

    @Override
    public void run() {
        target.perform();
    }
}
