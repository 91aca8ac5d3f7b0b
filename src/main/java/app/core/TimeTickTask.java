/*
 * Runs on each tick of its receiver and restarts the notification service, but only while the
 * setting is on; with the setting off, the tick does nothing.
 */
package app.core;

/**
 * Each minute's tick: while the ongoing-notification switch is on, the notification service is
 * started again so the notification shows the current state (box, today's voucher).
 */
public class TimeTickTask implements Runnable {
    public final TimeTickReceiver receiver;

    public TimeTickTask(TimeTickReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (SettingsStore.INSTANCE.isConstantNotificationEnabled()) {
            NotificationHelper.instance.startNotificationService();
        }
    }
}
