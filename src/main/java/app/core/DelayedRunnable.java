/*
 * A Runnable that, when run, calls proceed() on the target's listener.
 */
package app.core;

public class DelayedRunnable implements Runnable {

    public final ListCallback target;

    public DelayedRunnable(ListCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.listener.proceed();
    }
}
