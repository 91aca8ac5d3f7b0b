/*
 * Waits on the owner's queue lock until an event arrives, then hands it to the consumer outside
 * the lock so producers are not held up while it is consumed.
 */
package app.core;

/** The thread that hands a MessageQueue2's events to its consumer, one at a time, in order. */
public class QueueWorker<E> extends Thread {
    public final MessageQueue2<E> owner;

    public QueueWorker(MessageQueue2<E> owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // running is checked only between events; a thread blocked in wait is ended by an
        // interrupt, not by clearing running.
        while (owner.running) {
            E event;
            synchronized (owner.queue) {
                // The loop re-checks after each wake-up. Producers must call notify on this same
                // queue object after adding an event.
                while (owner.queue.isEmpty()) {
                    try {
                        owner.queue.wait();
                    } catch (InterruptedException e) {
                        // An interrupt ends the thread at once, even with events still queued.
                        return;
                    }
                }
                event = owner.queue.poll();
            }
            if (owner.consumer != null) {
                owner.consumer.accept(event);
            }
        }
    }
}
