/*
 * Abstract request body that reports its content type and length and writes itself to a buffered
 * stream.
 */
package app.core;

import java.io.BufferedOutputStream;
import java.io.IOException;

public abstract class RequestBody2 {

    public abstract ContentType contentType();


    public abstract long contentLength() throws IOException;

    /** Writes the content of this request to {@code sink}. */
    public abstract void writeTo(BufferedOutputStream sink) throws IOException;


    /**
     * Wraps the whole array, meaning offset 0 and count equal to its length.
     */
    public static RequestBody2 create(final ContentType contentType, final byte[] content) {
        return create(contentType, content, 0, content.length);
    }


    public static RequestBody2 create(final ContentType contentType, final byte[] content,
                                      final int offset, final int byteCount) {
        // A null array fails here with a message. Bad offset or count values are rejected by
        // IoUtils before any body is created.
        if (content == null) throw new NullPointerException("content == null");

        IoUtils.checkOffsetAndCount(content.length, offset, byteCount);
        return new ByteRangeBody(contentType, byteCount, content, offset);
    }
}
