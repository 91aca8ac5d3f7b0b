/*
 * Runnable that, when run, delivers a stored message to the owner's listener through onResult.
 */
package app.core;

public class StringDispatchTask implements Runnable {
    public final ListCallback owner;
    public final String message;

    public StringDispatchTask(ListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.listener.onResult(message);
    }
}
