/*
 * OkHttp Callback that copies the response body to a file in 8 KB chunks and reports progress and
 * the final file or error to a DownloadCallback. It runs on the thread OkHttp calls back on, not
 * the main thread.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Writes a download's body to dir/fileName, telling the callback the progress and the result. */
public class DownloadResponseCallback implements Callback {
    public final HttpDownloader downloader;
    public final HttpDownloader.DownloadCallback callback;
    public final String dir;
    public final String fileName;

    public DownloadResponseCallback(HttpDownloader downloader, HttpDownloader.DownloadCallback callback, String dir, String fileName) {
        this.downloader = downloader;
        this.callback = callback;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        InputStream in = null;
        FileOutputStream out = null;
        try {
            // A failing status or a missing body becomes an IOException, so the callback sees the
            // text "HTTP" followed by the status code.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            File file = new File(downloader.ensureDirectory(dir), fileName);
            // contentLength is -1 when the size is unknown, and then no progress is reported.
            long total = body.contentLength();
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    // Progress is a percentage of the bytes written so far, for example 50000 of
                    // 200000 bytes gives 25.
                    callback.onProgress((int) (done * 100 / total));
                }
            }
            out.flush();
            callback.onSuccess(file);
        } catch (Exception e) {
            callback.onFailure(e);
        } finally {
            // All three are closed whichever path was taken.
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(response);
        }
    }
}
