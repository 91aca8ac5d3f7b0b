/*
 * Runs doWork so that any Throwable is logged by its message and passed to onError. onFinally runs
 * afterwards in every case.
 */
package app.core;

/**
 * 安全的 Runnable 类
 */
public abstract class SafeRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            doWork();
        } catch (Throwable throwable) {
            ErrorLogger.log(throwable.getMessage());
            onError(throwable);
        } finally {
            onFinally();
        }
    }

    /**
     * 召唤到这里说明出了异常
     */
    public abstract void onError(Throwable throwable);

    public abstract void onFinally();

    public abstract void doWork();
}
