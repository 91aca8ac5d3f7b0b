/*
 * Singleton that owns the analysis config. init derives the config from the SDK params and
 * ANDROID_ID and starts StatsManager. setUk spreads the user id to UserSession and StatsManager.
 * onEvent copies the config and uk into a NinetyOneEntity that is uploaded on AsyncExecutor. start
 * flushes pending reports once StatsManager has a context, and events sent before init return
 * early because application is only set there.
 */
package app.core;

import android.app.Application;
import android.provider.Settings;
import android.text.TextUtils;

import com.lanvelia.utils.DeviceUtil;

import org.json.JSONObject;

import java.util.Map;

import app.data.entity.NinetyOneEntity;

/**
 * Facade of the analysis SDK: set up from AppHelper, told the user's uk after login, and fed the
 * app's events, which go out as big-data "90-1" lines through UploadManager.
 */
public class ServiceLocator {

    /** Receives the device's oaid (null or empty when it has none). */
    public interface OaidCallback {
        void onOaid(String oaid);
    }

    private static final ServiceLocator INSTANCE = new ServiceLocator();
    public Application application;
    public RequestConfig config;
    public boolean debug;
    /**
     * Volatile because onEvent reads it while setUk may run on another thread. Each event takes
     * the value current when the event is built.
     */
    public volatile String uk;

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the tracker's config from the SDK params (adCode = app key, adExtra = channel,
     * adPackage = uk) and starts the tracker.
     */
    public void init(Application application, AdParams2 params, boolean debug) {
        this.application = application;
        this.debug = debug;
        // ANDROID_ID is kept in the config's url field and later copied into entity.android_id.
        String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        config = new RequestConfig.RequestConfigBuilder()
                .setAppKey(params.adCode)
                .setName(params.adExtra)
                .setDescription(params.adPackage)
                .setUrl(androidId)
                .setType("1.1.7.1")
                .setTimeout(17)
                .build();
        // An empty adPackage skips setUk, so uk keeps its earlier value (null on the first init)
        // until setUk is called.
        if (!TextUtils.isEmpty(params.adPackage)) {
            setUk(params.adPackage);
        }
        StatsManager.getInstance().init(application);
        StatsManager.getInstance().start(application, debug, config);
    }

    /** Uploads the tracker's kept lines now. */
    public void start(Application application) {
        // StatsManager's context is used as the sign that init has run. Before that, start does
        // nothing.
        if (StatsManager.getInstance().context == null) {
            return;
        }
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ReportDispatcher.getInstance().uploadPending();
            }
        });
    }

    public void setUk(String uk) {
        this.uk = uk;
        UserSession.getInstance().setUk(uk);
        StatsManager.getInstance().setSourceId(uk);
    }

    /**
     * One app event: its page name, event id, info (used when there is no data) and key/value
     * data (sent as a JSON object). Dropped before init.
     */
    public void onEvent(String name, String eventId, String info, Map<String, String> data) {
        // Read once into a final local, so the null check and the background upload use the same
        // Application.
        final Application app = application;
        if (app == null) {
            return;
        }
        // Non-empty data takes precedence over info. For example, data {"coin":"5"} sends the JSON
        // text {"coin":"5"} and drops info, while null or empty data sends info unchanged.
        String eventInfo = data == null || data.isEmpty() ? info : new JSONObject(data).toString();
        final NinetyOneEntity entity = new NinetyOneEntity(name, eventId, eventInfo);
        entity.appkey = config.appKey;
        entity.channel_code = config.name;
        entity.android_id = config.url;
        // The int version code is turned into a string because the entity field holds text.
        entity.product_version_code = String.valueOf(AppUtils2.getVersionCode(app));
        entity.product_version_name = AppUtils2.getVersionName(app);
        entity.uk = uk;
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                UploadManager.getInstance(app).uploadEntity(entity);
            }
        });
    }

    /** Looks up the oaid off the main thread, keeps it for the reports and hands it on. */
    public void requestOaid(final OaidCallback callback) {
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String oaid = DeviceUtil.getOaid();
                // An empty oaid leaves config.channel untouched, but the callback still receives
                // the raw value, including null or empty.
                if (config != null && !TextUtils.isEmpty(oaid)) {
                    config.channel = oaid;
                }
                if (callback != null) {
                    callback.onOaid(oaid);
                }
            }
        });
    }
}
