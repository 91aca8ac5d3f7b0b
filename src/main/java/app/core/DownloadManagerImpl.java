/*
 * Singleton that runs the placement request on a single worker thread and always reports back
 * through the main-thread Handler. init must run first to store the SdkConfig; download then
 * builds a JSON body from that config, rewrites its priority URL through priorityUrl and posts it.
 * Success, HTTP failure, I/O or JSON errors each end in exactly one callback.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mediation SDK's requests: download posts to the priority URL of the SdkConfig for the
 * placements and hands the answer text to the callback on the main thread. When the app's
 * gateway is pointed elsewhere (RetrofitHolder.baseUrl), the request goes to that host.
 */
public final class DownloadManagerImpl extends DownloadManager {
    public static final DownloadManagerImpl INSTANCE = new DownloadManagerImpl();

    public final OkHttpClient client = new OkHttpClient();
    /**
     * One thread, so requests run one at a time in the order they were asked for.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public SdkConfig config;
    public boolean debugMode;

    public static DownloadManagerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context, SdkConfig config, boolean debugMode) {
        this.config = config;
        this.debugMode = debugMode;
    }

    /** Asks for the placements; the urls are not used (the config names the one URL). */
    @Override
    public void download(List<String> urls, Callback2 callback) {
        SdkConfig sdkConfig = this.config;
        // Without init, or with no priority URL, the callback still hears onFailed with code 0 on
        // the main thread instead of an exception.
        if (sdkConfig == null || sdkConfig.priorityUrl == null) {
            mainHandler.post(() -> callback.onFailed(0, new IllegalStateException("mediation not initialised"), false));
            return;
        }
        // The target URL is computed on the caller's thread, before the work is queued.
        String url = priorityUrl(sdkConfig.priorityUrl);
        executor.execute(() -> {
            try {
                JSONObject body = new JSONObject();
                body.put("media_id", sdkConfig.mediaId);
                body.put("app_key", sdkConfig.appKey);
                body.put("channel", sdkConfig.channel);
                body.put("platform_type", sdkConfig.platformType);
                body.put("sdk_version", sdkConfig.sdkVersion);
                // Beside the config fields, the body carries the device's OAID from
                // DeviceIdHelper.
                body.put("oaid", DeviceIdHelper.getInstance().oaid);
                Request request = new Request.Builder().url(url)
                        .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString()))
                        .build();
                try (Response response = client.newCall(request).execute()) {
                    // The body is read to a string on the worker thread before posting, since it
                    // cannot be read once the response is closed; no body gives an empty string.
                    String text = response.body() != null ? response.body().string() : "";
                    boolean ok = response.isSuccessful();
                    // A non-2xx answer still goes to onFinished, with ok false and the status code
                    // as text, for example "404".
                    mainHandler.post(() -> callback.onFinished(url, text, ok, ok ? null : String.valueOf(response.code())));
                }
            } catch (IOException | JSONException e) {
                // Network and JSON-building errors both report code 0 through onFailed.
                mainHandler.post(() -> callback.onFailed(0, e, false));
            }
        });
    }

    /** The priority URL with scheme, host and port of RetrofitHolder.baseUrl when that is set. */
    public static String priorityUrl(String url) {
        String base = RetrofitHolder.Companion.getBaseUrl();
        // Only scheme, host and port are taken from the base, so the path and query of the
        // priority URL stay as they are.
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl host = base == null ? null : HttpUrl.parse(base);
        // If the priority URL or the base fails to parse, or no base is set, the URL is returned
        // unchanged.
        if (target == null || host == null) {
            return url;
        }
        return target.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build().toString();
    }

    @Override
    public void cancel(String identifier) {
    }

    @Override
    public void pause(String url) {
    }
}
