/*
 * Wraps a slice of an existing byte array as an HTTP body. The media type, length and write step
 * all come from the constructor values, so the advertised length equals the number of bytes
 * written.
 */
package app.core;

import java.io.BufferedOutputStream;
import java.io.IOException;

public final class ByteRangeBody extends HttpBody {
    public final ContentType mediaType;
    public final int byteCount;
    public final byte[] content;
    public final int offset;

    public ByteRangeBody(ContentType mediaType, int byteCount, byte[] content, int offset) {
        this.mediaType = mediaType;
        this.byteCount = byteCount;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        return (long) this.byteCount;
    }

    @Override
    public final ContentType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferedOutputStream bufferedOutputStream) throws IOException {
        // Writes byteCount bytes starting at offset. A slice that runs past the end of the array
        // fails with an exception, and nothing is flushed here.
        bufferedOutputStream.write(this.content, this.offset, this.byteCount);
    }
}
