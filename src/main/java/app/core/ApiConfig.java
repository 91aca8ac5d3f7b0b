/*
 * Every call goes to the default EventBus, so all callers share one bus and one subscriber
 * registry.
 */
package app.core;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus behind LogFacade: debug registers a subscriber, info and detach unregister
 * it, error and logError post an event (EventBus 3 default bus).
 */
public final class ApiConfig {
    private static final ApiConfig INSTANCE = new ApiConfig();

    public static ApiConfig getInstance() {
        return INSTANCE;
    }

    public void debug(Object subscriber) {
        // The registration is checked first because EventBus throws when the same subscriber is
        // registered twice. A repeated call therefore does nothing.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void info(Object subscriber) {
        // The subscriber is unregistered only when it is registered, so repeated or early calls do
        // nothing.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void error(Object event) {
        EventBus.getDefault().post(event);
    }

    public void logError(Object event) {
        error(event);
    }
}
