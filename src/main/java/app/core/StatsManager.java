/*
 * Singleton event tracker that holds events until it is started, then sends them through
 * ReportDispatcher. track and queueOrSend use the send path, and queueForUpload uses the upload
 * path; before started is set, each collects events in its own list. start records the config and
 * start time, takes sourceId from the config if none was set, and calls flushPending. flushPending
 * may wait up to about 30 seconds for a sourceId. It then marks the tracker started, drains both
 * lists, reports three package checks, registers a connectivity receiver and sets the timer
 * interval.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.galnovel.entity.BasicEntity;
import com.galnovel.entity.EventEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsManager extends BaseTracker {
    public static volatile StatsManager instance;
    public Context context;
    public boolean debugMode;
    public boolean errorLogEnabled;
    public List<BasicEntity> queuedEntities;
    public List<BasicEntity> pendingEntities;
    public RequestConfig adConfig;
    public volatile boolean started;
    public String sourceId;
    public long startTime;
    public NetworkChangeReceiver connectivityReceiver;

    /**
     * Double-checked locking. It relies on instance being volatile so no thread sees a partly
     * built object.
     */
    public static StatsManager getInstance() {
        if (instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    instance = new StatsManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Application application) {
        LifecycleManager.getInstance().init(application);
    }

    @Override
    public void start(Context context, boolean debug, RequestConfig adConfig) {
        this.debugMode = debug;
        this.context = context;
        this.adConfig = adConfig;
        new LocalRecordStore().load();
        this.startTime = System.currentTimeMillis();
        // A sourceId set earlier through setSourceId wins over the config's description.
        if (TextUtils.isEmpty(this.sourceId)) {
            this.sourceId = adConfig.description;
        }

        flushPending();
    }

    /**
     * Synchronized on the same monitor as flushPending's block. Each event is therefore either
     * queued before the drain or sent directly once started is true; none falls between.
     */
    public final synchronized void queueOrSend(BasicEntity entity) {
        if (!started) {
            if (queuedEntities == null) {
                queuedEntities = new ArrayList<>();
            }
            // Queued events are stored as they are and stamped with makeUp only when flushPending
            // drains the list.
            queuedEntities.add(entity);
        } else {
            ReportDispatcher.getInstance().send(entity);
        }
    }

    @Override
    public void track(EventEntity event) {
        queueOrSend(event);
    }

    @Override
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void reportStay(String entryTime, String departureTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("entry_time", entryTime);
            jsonObject.put("departure_time", departureTime);
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
        // Both times go into the JSON as given. If a put fails, the error is logged and the report
        // still goes out with whatever was added.
        AppUtils2.reportDeviceInfo(this.context, this.adConfig, false, new AppExitEventReporter(this, jsonObject));
    }

    @Override
    public void reportEvent(String eventName, String eventId, String eventValue, String confVersionId, Map<String, String> data) {
        AppUtils2.reportDeviceInfo(this.context, this.adConfig, false, new EventReportCallback(this, eventName, eventId, data, eventValue, confVersionId));
    }

    public final void flushPending() {
        long currentTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(sourceId)) {
            long deltaTime = currentTime - startTime;
            // With no sourceId and less than 30 s since start, CallbackRunner is posted 1000 ms
            // later and the method returns. Example: sourceId is still empty at start plus 12 s,
            // so it waits. At start plus 30 s or later, or if the clock moved back so the delta is
            // negative, it goes on with an empty sourceId.
            if (deltaTime >= 0 && deltaTime < 30 * 1000) {
                CallbackRunner run = new CallbackRunner(this);
                AsyncExecutor.init();
                AsyncExecutor.workerHandler.postDelayed(run, 1000l);
                return;
            }
        }

        synchronized (this) {
            // From here on, queueOrSend and queueForUpload send at once instead of queuing.
            started = true;

            if (queuedEntities != null) {
                for (BasicEntity event : queuedEntities) {
                    // Each queued event is stamped with context, config and sourceId, which may
                    // not have been set when it was queued.
                    event.makeUp(context, adConfig, sourceId);
                    ReportDispatcher.getInstance().send(event);
                }
            }

            // Upload-path events go through sendUpload, keeping the same split as queueForUpload.
            if (pendingEntities != null) {
                for (BasicEntity event : pendingEntities) {
                    event.makeUp(context, adConfig, sourceId);
                    ReportDispatcher.getInstance().sendUpload(event);
                }
            }
        }

        boolean facebookInstalled = AppUtils2.isPackageInstalled(context, "com.facebook.katana");

        boolean messengerInstalled = AppUtils2.isPackageInstalled(context, "com.facebook.orca");

        boolean instagramInstalled = AppUtils2.isPackageInstalled(context, "com.instagram.android");

        // Each package check is stored under its own key as 1 if installed, else 0. A failed put
        // is logged and the report is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("facebook", facebookInstalled ? 1 : 0);
            jsonObject.put("messenger", messengerInstalled ? 1 : 0);
            jsonObject.put("instagram", instagramInstalled ? 1 : 0);
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
        AppUtils2.reportDeviceInfo(context, adConfig, true,
                new ConstIdCallback(this, jsonObject));

        connectivityReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(connectivityReceiver, intentFilter);

        // timeout is treated as minutes: a value of 5 gives 5 * 60 * 1000 = 300000 ms. A value of
        // 0 or less leaves the timer interval unchanged.
        int updateTime = adConfig.timeout;
        if (updateTime > 0) {
            TimerManager.getInstance().setInterval(updateTime * 60 * 1000);
        }
    }

    @Override
    public void release(Application app) {
        LifecycleManager.getInstance().release(app);
        // The receiver is unregistered only if start set a context and flushPending got far enough
        // to create the receiver.
        if (null != context && null != connectivityReceiver) {
            context.unregisterReceiver(connectivityReceiver);
        }
    }

    /**
     * Mirrors queueOrSend for the upload path, under the same lock and started flag.
     */
    public final synchronized void queueForUpload(BasicEntity entity) {
        if (!started) {
            if (pendingEntities == null) {
                pendingEntities = new ArrayList<>();
            }
            pendingEntities.add(entity);
        } else {
            ReportDispatcher.getInstance().sendUpload(entity);
        }

    }


    public boolean isDebugMode() {
        return debugMode;
    }
}
