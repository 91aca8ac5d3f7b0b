/*
 * Runnable whose run only calls AdCoinCache.getInstance with the stored application and drops the
 * result, so its whole effect comes from that call.
 */
package app.core;

import android.app.Application;

public class AppInitTask implements Runnable {

    public final AppInitPresenter presenter;
    public final Application application;

    public AppInitTask(AppInitPresenter presenter, Application application) {
        this.presenter = presenter;
        this.application = application;
    }

    @Override
    public void run() {
        AdCoinCache.getInstance(application);
    }
}
