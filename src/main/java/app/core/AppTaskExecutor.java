/*
 * Process-wide BaseTaskExecutor that forwards disk-IO work, main-thread posting and the
 * main-thread check to a replaceable delegate, which starts as a StandardTaskExecutor. It also
 * exposes shared static disk-IO and main-thread Executors.
 */
package app.core;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.concurrent.Executor;

/**
 * {@link BaseTaskExecutor} 的一个单例实现。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AppTaskExecutor extends BaseTaskExecutor {

    @NonNull
    public static final Executor diskIO = new IoExecutor();

    @NonNull
    public static final Executor mainThread = new MainExecutor();

    @NonNull
    public BaseTaskExecutor defaultDelegate = new StandardTaskExecutor();

    /**
     * Every override forwards to this field, so reassigning it redirects all later calls.
     * defaultDelegate still holds the original instance.
     */
    @NonNull
    public BaseTaskExecutor delegate = defaultDelegate;

    public static volatile AppTaskExecutor instance;

    /**
     * Double-checked locking. The volatile field lets the unsynchronized first check see a fully
     * built instance, and the locked second check stops two threads from each creating one.
     */
    @NonNull
    public static AppTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppTaskExecutor.class) {
            if (instance == null) {
                instance = new AppTaskExecutor();
            }
        }
        return instance;
    }


    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }
}
