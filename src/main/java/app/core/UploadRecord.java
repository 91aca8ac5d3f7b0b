/*
 * Every field is final, so recording another failed attempt means building a new record with a
 * higher retry count.
 */
package app.core;

/**
 * One report line kept for a later upload: its request id, the line, when it was made and how
 * often its upload failed.
 */
public class UploadRecord {
    public final String id;
    public final String data;
    public final long time;
    public final int retry;

    public UploadRecord(String id, String data, long time, int retry) {
        this.id = id;
        this.data = data;
        this.time = time;
        this.retry = retry;
    }
}
