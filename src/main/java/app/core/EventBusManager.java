/*
 * Singleton that keeps track of one EventBus subscriber.
 */
package app.core;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers one subscriber with the default EventBus and unregisters it again.
 */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();
    /**
     * Only the latest registered subscriber is remembered, and unregister reaches only that one.
     */
    public Object subscriber;

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        this.subscriber = subscriber;
        // The check avoids EventBus's error on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister() {
        Object current = subscriber;
        // Cleared first, so a second call finds nothing to unregister.
        subscriber = null;
        if (current != null && EventBus.getDefault().isRegistered(current)) {
            EventBus.getDefault().unregister(current);
        }
    }
}
