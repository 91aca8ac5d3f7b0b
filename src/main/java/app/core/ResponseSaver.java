/*
 * RxJava mapping step that writes a downloaded response body to a file. apply casts its input to
 * ResponseBody, has the ApkDownloader2 owner copy the body's byte stream into the target file, and
 * emits UnitObject.INSTANCE. An input that is not a ResponseBody throws ClassCastException.
 */
package app.core;

import java.io.File;
import java.io.InputStream;

import okhttp3.ResponseBody;
import io.reactivex.functions.Function;

public final class ResponseSaver<T, R> implements Function<T, R> {

    public final File file;
    public final ApkDownloader2 owner;

    public ResponseSaver(
            ApkDownloader2 apkDownloader, File file2) {
        this.owner = apkDownloader;
        this.file = file2;
    }

    public final void saveBody(ResponseBody responseBody) {
        ApkDownloader2 apkDownloader2 = this.owner;
        InputStream byteStream = responseBody.byteStream();
        apkDownloader2.writeStream(byteStream, this.file);
    }

    @Override
    public R apply(T t) {
        saveBody((ResponseBody) t);
        return (R) UnitObject.INSTANCE;
    }
}
