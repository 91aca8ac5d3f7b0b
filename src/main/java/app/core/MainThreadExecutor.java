/*
 * Executor that posts every command to a Handler on the main looper, so commands run later on the
 * UI thread in the order they were posted.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    public Handler mainHandler;
    public final MainThreadHost owner;

    public MainThreadExecutor(MainThreadHost owner) {
        this.owner = owner;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable command) {
        this.mainHandler.post(command);
    }
}
