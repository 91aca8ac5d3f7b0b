/*
 * Wraps an OkHttp response source and reports download progress as a whole-number percent. Each
 * read passes through to the wrapped source, adds the bytes read to a running total and, when a
 * listener is set and the body length is known, sends total × 100 / length to the
 * ProgressResponseBody's listener.
 */
package app.core;

import java.io.IOException;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressResponseSource extends ForwardingSource {

    /**
     * Running count of bytes read so far; the end-of-stream result -1 adds nothing.
     */
    public long totalBytesRead;
    public final ProgressResponseBody progressHolder;
    public final Source delegate;

    public ProgressResponseSource(ProgressResponseBody progressResponseBody, Source source, Source source2) {
        super(source2);
        this.progressHolder = progressResponseBody;
        this.delegate = source;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkParameterIsNotNull(sink, "sink");
        // Reads through the source passed to ForwardingSource, the third constructor argument.
        long read = super.read(sink, byteCount);
        totalBytesRead += read != -1 ? read : 0;
        if (read != -1) {
            ProgressListener progressListener = progressHolder.listener;
            if (progressListener != null) {
                // Example: 512 bytes read of a 2048-byte body gives 51200 / 2048 = 25 percent.
                long progress = totalBytesRead * 100;
                ResponseBody responseBody = progressHolder.body;
                if (responseBody == null) {
                    // A listener with no body throws NullPointerException.
                    Intrinsics.throwNpe();
                    throw null;
                }
                long contentLength = responseBody.contentLength();
                // An unknown length (-1) or zero length sends no progress, which avoids dividing
                // by zero.
                if (contentLength > 0) {
                    progressListener.onProgress((int) (progress / contentLength));
                }
            }
        }
        return read;
    }
}
