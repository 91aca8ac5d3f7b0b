/*
 * Calls dismiss on the listener that VideoAdController holds for the holder's owner, and does
 * nothing when none is registered.
 */
package app.core;

public class DismissTask implements Runnable{
    public final PlayerEventForwarder holder;

    public DismissTask(PlayerEventForwarder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (VideoAdController.getListenerOf(this.holder.owner) != null) {
            VideoAdController.getListenerOf(this.holder.owner).dismiss();
        }
    }
}
