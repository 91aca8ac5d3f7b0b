/*
 * Runnable that tells the ad manager's callback the work has finished, and does nothing when no
 * callback is set.
 */
package app.core;

public class OwnerRunnable implements Runnable {
    public final AdManager2 owner;

    public OwnerRunnable(AdManager2 adManager) {
        this.owner = adManager;
    }

    @Override
    public void run() {
        if (AdManager2.getCallback(this.owner) != null) {
            AdManager2.getCallback(this.owner).onFinished();
        }
    }
}
