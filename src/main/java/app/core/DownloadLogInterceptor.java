/*
 * OkHttp interceptor for downloads that logs the start of a call and the request URL. It then
 * returns a copy of the response whose body is wrapped in ProgressResponseBody, so the progress
 * listener is told as the body is read. The listener and the response body must both be non-null
 * when intercept runs, or a NullPointerException is thrown.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadLogInterceptor implements Interceptor {
    public ProgressListener progressListener;

    public DownloadLogInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public final String tag = "Download";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = null;
        EliudLog.d(tag, "request start ");
        Charset defaultCharset = Charset.forName("UTF-8");
        // The call is sent first, and only the response that comes back is wrapped; nothing is
        // done to the outgoing request.
        Response response = chain.proceed(chain.request());
        String str = tag;
        StringBuilder sb = new StringBuilder();
        sb.append("url:");
        if (!(response == null || (request = response.request()) == null)) {
        }
        sb.append(request != null ? request.url() : null);
        EliudLog.d(str, sb.toString());
        ResponseBody body = response.body();
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(body, "response.body()!!");
        // The listener is read from the mutable field on each call, so setting a new one affects
        // only responses that come after.
        ProgressListener listener = progressListener;
        if (listener == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Only the body is swapped; the status, headers and request of the original response are
        // carried over by newBuilder.
        Response build =
                response.newBuilder()
                .body(new ProgressResponseBody(body, listener))
                .build();
        Intrinsics.checkExpressionValueIsNotNull(build, "response.newBuilder().bo…nseBody\n        ).build()");
        return build;
    }
}
