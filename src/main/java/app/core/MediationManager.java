/*
 * init cancels pending work for the identifier, requests device ids, builds the SDK config for
 * DownloadManager and starts the first placement load. loadAdConfig guards each download with the
 * loading flag and a 30-second window, and the result comes back through PlacementLoadCallback.
 * queryPlacement answers from cached placements, or queues a KeyedCallbackTask and triggers a
 * load.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.Map;

/**
 * Process-wide holder of the placement map loaded from the priority endpoint. Obtain it through
 * getInstance so every caller shares one map and one loading flag.
 */
public class MediationManager {

    /**
     * The lint suppression covers the static field; the fields shown here hold no Context.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile MediationManager INSTANCE;

    /**
     * Null until a load stores a map through setPlacements; queryPlacement treats null as not
     * loaded yet.
     */
    public Map<String, PlacementConfig> placements;
    /**
     * Epoch milliseconds at which the last download was started.
     */
    public long lastRequestTime;
    /**
     * True from the start of a download until setLoading clears it; while it is true and recent,
     * further loads are skipped.
     */
    public boolean loading;
    public String mediaId;

    /**
     * Static accessors take the manager explicitly, and each setter returns the value it stored.
     */
    public static String setMediaId(MediationManager manager, String mediaId) {
        manager.mediaId = mediaId;
        return mediaId;
    }

    public static Map<String, PlacementConfig> getPlacements(MediationManager manager) {
        return manager.placements;
    }

    public static Map<String, PlacementConfig> setPlacements(MediationManager manager, Map<String, PlacementConfig> placements) {
        manager.placements = placements;
        return placements;
    }

    public static boolean setLoading(MediationManager manager, boolean loading) {
        manager.loading = loading;
        return loading;
    }

    /**
     * Double-checked lazy creation. INSTANCE is volatile, so a thread that passes the outer null
     * check sees a fully built object.
     */
    public static MediationManager getInstance() {
        if (INSTANCE == null) {
            synchronized (MediationManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MediationManager();
                }
            }
        }
        return INSTANCE;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void init(Context context, String mediaId, String channel, String identifier, boolean isTestServer, boolean debugMode) {
        // Any download under this identifier is cancelled before the config is rebuilt. The first
        // placement load then starts at the end of init.
        DownloadManager.getInstance().cancel(identifier);
        // Device ids are requested through a DeviceIdListener that holds this manager.
        DeviceIdHelper.getInstance().getIds(new DeviceIdListener(this));

        if (isTestServer) {
            Log.e("Mediation", "目前使用测试中台服务，发正式包必须关闭");
        }

        // The config takes the media id and channel from the caller, plus fixed values for the app
        // key, secret, platform type and SDK version.
        SdkConfig.Builder configBuilder = new SdkConfig.Builder();
        configBuilder.setMediaId(mediaId);
        configBuilder.setAppKey("YOUR_APP_KEY");
        configBuilder.setAppSecret("YOUR_APP_SECRET");

        // The test flag picks the plain http test host over the https one.
        configBuilder.setPriorityUrl(isTestServer ?
                "http://test-api.example/gateway/open/api/v1/bizsdk/placement/priority" :
                "https://api.example/gateway/open/api/v1/bizsdk/placement/priority");

        configBuilder.setPlatformType(4);
        configBuilder.setChannel(channel);
        configBuilder.setSdkVersion("2.0.6.1");

        DownloadManager.getInstance().init(context, configBuilder.build(), debugMode);
        // A null event means this first load queues nothing.
        loadAdConfig(null);
    }

    public final void loadAdConfig(EventItem eventItem) {
        // The event is queued before the duplicate check, so a call that is dropped below still
        // leaves its event queued.
        if (eventItem != null) {
            EventCursor.getInstance().add(eventItem);
            EventCursor.getInstance().previous();
        }

        // A request started less than 30 seconds ago is still pending
        synchronized (this) {
            if (loading) {
                // A request started at t=0 makes a call at t=10s return early, while a call at
                // t=31s requests again. A lastRequestTime of 0 never blocks.
                if (lastRequestTime > 0 && System.currentTimeMillis() - lastRequestTime < 30000) {
                    return;
                }
            }
            // Once past the check, the flag is set true, whether it was false or belonged to a
            // request older than 30 seconds.
            loading = true;
        }

        lastRequestTime = System.currentTimeMillis();
        Logger.debug("请求中台");
        // No request argument is passed; the result goes to a PlacementLoadCallback that holds
        // this manager.
        DownloadManager.getInstance().download(null, new PlacementLoadCallback(this));
    }

    /**
     * Cached placements answer at once, and the result is null for an unknown slot. Without a
     * cache, the listener is wrapped and a load is triggered.
     */
    public void queryPlacement(String adSlotId, @NonNull Callback2<PlacementConfig> listener) {
        // The field is read once, so the null check and get use the same map.
        Map<String, PlacementConfig> placements = this.placements;
        if (placements != null) {
            listener.onResult(placements.get(adSlotId));
            return;
        }
        // The listener is not called here; it waits in the queued task with its slot id.
        loadAdConfig(new KeyedCallbackTask(this, listener, adSlotId));
    }
}
