// Stand-in for the GDT action SDK's byte upload session (the vendor SDK and its server can't be had): the bytes are kept, not sent.
package app.core;

import java.io.ByteArrayOutputStream;

/** Collects the bytes of one upload; its uploader tells the callback once they are taken. */
public class ByteBodySession extends EventSession {
    public final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public void write(byte[] bytes) {
        body.write(bytes, 0, bytes.length);
    }

    public Uploader getUploader() {
        return new Uploader();
    }

    /** Hands the collected bytes on. */
    public class Uploader {
        public void upload(EventCallback callback) {
            callback.onFinish(body.size());
        }
    }
}
