/*
 * Process-wide singleton that listens for package install and removal broadcasts. It keeps two
 * maps keyed by the e field of each plugin's AdConfig3: one for plugins and one for their refresh
 * listeners. init registers the receiver on the application context and stores the
 * PackageListener. Static accessors expose the maps and listener to other classes. release
 * unregisters the receiver and drops the listener and both maps.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;

public class PackageReceiverManager {
    public static String TAG = "e.a.jR";
    public BroadcastReceiver packageReceiver;

    public PackageListener listener;
    public Context appContext;
    public HashMap<String, TaskBuilder> pluginsByPackage;
    public HashMap<String, AppWallManager.OnRefreshListener> listenersByPackage;

    public static PackageReceiverManager getInstance() {
        return Holder.get();
    }

    public PackageReceiverManager() {
        // The receiver is created once per instance. Because the instance is a singleton, register
        // and release always act on the same receiver object.
        packageReceiver = new RefreshHost(this);
    }

    public static HashMap getPluginsByPackage(PackageReceiverManager manager) {
        return manager.pluginsByPackage;
    }

    public static HashMap getListenersByPackage(PackageReceiverManager manager) {
        return manager.listenersByPackage;
    }

    public static PackageListener getListener(PackageReceiverManager manager) {
        return manager.listener;
    }

    public static String getTag() {
        return TAG;
    }

    public void register(Context context) {
        // The application context is kept so the registration is not tied to the lifetime of any
        // Activity passed in.
        appContext = context.getApplicationContext();
        // The maps are created only when missing, so another register keeps existing entries.
        // After release they are null and are recreated here.
        if (pluginsByPackage == null) {
            pluginsByPackage = new HashMap<String, TaskBuilder>();
        }
        if (listenersByPackage == null) {
            listenersByPackage = new HashMap<String, AppWallManager.OnRefreshListener>();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        // ACTION_PACKAGE_ADDED and ACTION_PACKAGE_REMOVED intents carry a package: URI, so the
        // filter needs this data scheme to match them.
        appContext.registerReceiver(packageReceiver, intentFilter);
    }

    public void init(Context context, PackageListener listener) {
        this.register(context);
        this.listener = listener;
    }

    public void addPlugin(TaskBuilder plugin) {
        if (pluginsByPackage == null) {
            pluginsByPackage = new HashMap<String, TaskBuilder>();
        }
        // A null plugin is ignored. A later plugin with the same adConfig.e value replaces the
        // earlier one.
        if (plugin != null) {
            AdConfig3 adConfig = plugin.getAdConfig();
            pluginsByPackage.put(adConfig.e, plugin);
        }
    }

    public void addListener(TaskBuilder plugin, AppWallManager.OnRefreshListener listener) {
        if (listenersByPackage == null) {
            listenersByPackage = new HashMap<String, AppWallManager.OnRefreshListener>();
        }
        if (plugin != null) {
            AdConfig3 adConfig = plugin.getAdConfig();
            // Only a null plugin is skipped. A null listener is stored as the value for that key.
            listenersByPackage.put(adConfig.e, listener);
        }
    }

    public void release() {
        // Any Throwable from these steps is logged with TAG. A throw from unregisterReceiver stops
        // the steps that follow it.
        try {
            if (packageReceiver != null) {
                appContext.unregisterReceiver(packageReceiver);
            }
            listener = null;
            if (pluginsByPackage != null) {
                pluginsByPackage.clear();
            }
            pluginsByPackage = null;
            if (listenersByPackage != null) {
                listenersByPackage.clear();
            }
            listenersByPackage = null;
        } catch (Throwable t) {
            DebugLog.logInfoTagged(TAG, "aw rm e: " + t.toString());
        }
    }

    /**
     * instance is built when Holder is first initialised, on the first getInstance call. JVM class
     * initialisation makes that creation happen once.
     */
    private static class Holder {
        public static PackageReceiverManager instance = new PackageReceiverManager();

        public static PackageReceiverManager get() {
            return instance;
        }
    }

    /**
     * Implemented by the caller of init; the stored instance can be read through getListener.
     */
    public interface PackageListener {
        void onRefresh();
        void onPluginUpdated(TaskBuilder plugin, AppWallManager.OnRefreshListener listener);
    }
}
