/*
 * When the ReportSender countdown finishes, schedules the session read from the owner through
 * access$000 with the stored delay; a cancel does nothing.
 */
package app.core;

public class CountdownCallback implements ReportSender.CountdownListener {

    public final EventSessionManager owner;
    public final long delay;

    public CountdownCallback(EventSessionManager owner, long delay) {
        this.owner = owner;
        this.delay = delay;
    }

    @Override
    public void onCountdownFinished() {
        SessionScheduler.schedule(EventSessionManager.access$000(owner), delay);
    }

    @Override
    public void onCancel() {

    }
}
