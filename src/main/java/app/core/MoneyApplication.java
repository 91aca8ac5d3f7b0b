/*
 * Application subclass that runs ContextInitializer while the base context is attached, publishes
 * itself as the static instance and sets up RouteNavigator in onCreate, and releases
 * RouteNavigator in onTerminate.
 */
package app.core;

import android.app.Application;
import android.content.Context;

public class MoneyApplication extends Application {

    public static MoneyApplication instance;
    public final String tag = getClass().getSimpleName();


    /**
     * Returns null until onCreate has run.
     */
    public static MoneyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so instance is still null at this point.
        ContextInitializer.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RouteNavigator.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        RouteNavigator.release();
    }
}
