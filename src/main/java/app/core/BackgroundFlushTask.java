/*
 * Flushes the LogReporter's queue on whatever thread runs this task, swallowing any Throwable so a
 * failed flush never propagates.
 */
package app.core;

public class BackgroundFlushTask implements Runnable {

    public final LogReporter target;

    public BackgroundFlushTask(LogReporter log) {
        this.target = log;
    }

    @Override
    public void run() {
        try {
            LogReporter.getQueue(target).flush();
        } catch (Throwable ignored) {
        }
    }

}
