/*
 * Keeps one repeating upload job on AsyncExecutor's worker handler. resume schedules the first
 * tick one interval ahead. Each tick uploads pending lines through ReportDispatcher and
 * reschedules itself while running is set. pause clears the flag and removes any queued tick, and
 * a tick already in progress sees the cleared flag under the same lock.
 */
package app.core;

/**
 * Uploads the analysis SDK's stored report lines at a fixed interval while running; paused in the
 * background and without network.
 */
public class TimerManager {
    private static final TimerManager INSTANCE = new TimerManager();
    public long interval = 5 * 60 * 1000L;
    public boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ReportDispatcher.getInstance().uploadPending();
            synchronized (TimerManager.this) {
                if (running) {
                    AsyncExecutor.workerHandler.postDelayed(this, interval);
                }
            }
        }
    };

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    /**
     * A pending tick is dropped, so the next upload comes a full new interval from now rather than
     * on the old schedule.
     */
    public synchronized void setInterval(long interval) {
        this.interval = interval;
        if (running) {
            AsyncExecutor.workerHandler.removeCallbacks(tick);
            AsyncExecutor.workerHandler.postDelayed(tick, interval);
        }
    }

    public synchronized void resume() {
        // An early return keeps a second resume from starting a second chain of ticks.
        if (running) {
            return;
        }
        running = true;
        AsyncExecutor.init();
        AsyncExecutor.workerHandler.postDelayed(tick, interval);
    }

    public synchronized void pause() {
        running = false;
        if (AsyncExecutor.workerHandler != null) {
            AsyncExecutor.workerHandler.removeCallbacks(tick);
        }
    }
}
