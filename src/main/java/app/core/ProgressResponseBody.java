/*
 * Wraps an OkHttp ResponseBody so its bytes are read through ProgressResponseSource, which
 * receives this body and the original source. The constructor calls the listener's onStart with
 * the wrapped body's length before any bytes are read. Content type and length come from the
 * wrapped body.
 */
package app.core;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressResponseBody extends ResponseBody {
    public BufferedSource bufferedSource;
    public ResponseBody body;
    public ProgressListener listener;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        Intrinsics.checkParameterIsNotNull(responseBody, "responseBody");
        Intrinsics.checkParameterIsNotNull(progressListener, "downloadListener");
        this.body = responseBody;
        this.listener = progressListener;
        // OkHttp reports -1 when the length is unknown, so listeners can receive that value.
        progressListener.onStart(responseBody.contentLength());
    }

    @Override // okhttp3.ResponseBody
    public MediaType contentType() {
        ResponseBody responseBody = this.body;
        if (responseBody != null) {
            return responseBody.contentType();
        }
        return null;
    }

    @Override // okhttp3.ResponseBody
    public long contentLength() {
        ResponseBody responseBody = this.body;
        if (responseBody != null) {
            return responseBody.contentLength();
        }
        // throwNpe always throws; the throw null only gives Java a terminating statement.
        Intrinsics.throwNpe();
        throw null;
    }

    @Override // okhttp3.ResponseBody
    public BufferedSource source() {
        ResponseBody responseBody = this.body;
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            Intrinsics.checkExpressionValueIsNotNull(source, "responseBody!!.source()");
            // Each call builds a new buffered wrapper and stores it in bufferedSource, replacing
            // any earlier one.
            this.bufferedSource = Okio.buffer(wrapSource(source));
            BufferedSource buffered = this.bufferedSource;
            if (buffered != null) {
                return buffered;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final Source wrapSource(Source source) {
        return new ProgressResponseSource(this, source, source);
    }
}
