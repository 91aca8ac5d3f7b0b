/*
 * Sends GET requests through one OkHttpClient shared by a singleton. asyncGet parses the url,
 * rewrites its scheme, host and port to redirectBase when that is set, appends the params as
 * encoded query parameters and enqueues the call. The body is read as text and handed to success
 * for 2xx codes; otherwise it goes to failed, prefixed with the status code.
 */
package com.lanvelia.global.util.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests outside Retrofit, answered through a RequestCallback.
 */
public final class OkHttpUtil {
    private static final OkHttpUtil INSTANCE = new OkHttpUtil();
    /** When set (e.g. to a local server), every request goes to this base with its own path. */
    public static volatile String redirectBase;
    private final OkHttpClient client = new OkHttpClient();

    public static OkHttpUtil getInstance() {
        return INSTANCE;
    }

    public void asyncGet(String url, Map<String, String> params, RequestCallback callback) {
        // HttpUrl.get throws IllegalArgumentException on a malformed url, before anything is
        // enqueued.
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder builder = parsed.newBuilder();
        if (redirectBase != null) {
            HttpUrl base = HttpUrl.get(redirectBase);
            // Only scheme, host and port change; the path and any existing query of url are kept.
            builder.scheme(base.scheme()).host(base.host()).port(base.port());
        }
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        // OkHttp runs these callbacks on a worker thread, not the main thread, so UI work inside
        // them has to be posted back.
        client.newCall(new Request.Builder().url(builder.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failed(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it.
                String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    callback.success(body);
                } else {
                    callback.failed(response.code() + " " + body);
                }
            }
        });
    }
}
