/*
 * Downloads a URL asynchronously through one shared OkHttp client with 10-second connect and
 * 20-second read timeouts. download only enqueues the call; the target directory, file name and
 * caller's callback go to DownloadResponseCallback, which reports through DownloadCallback.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpDownloader {
    public static HttpDownloader instance;
    public final OkHttpClient client;

    public HttpDownloader() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        client = builder.build();
        client.retryOnConnectionFailure();
    }

    /**
     * Created lazily on first use and reused after that.
     */
    public static HttpDownloader getInstance() {
        if (instance == null) {
            instance = new HttpDownloader();
        }
        return instance;
    }

    public void download(String url, String dir, String fileName, final DownloadCallback callback) {
        final Request request = new Request.Builder().url(url).build();
        final Call call = client.newCall(request);
        // Returns at once; OkHttp delivers the response on its dispatcher thread to the enqueued
        // callback.
        call.enqueue(new DownloadResponseCallback(HttpDownloader.this, callback, dir, fileName));
    }


    final public String ensureDirectory(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            // When mkdirs fails, a plain file is created at the path instead; the absolute path is
            // returned in every case.
            if (file.mkdirs()) {
                //文件夹创建成功
            } else {
                //文件夹创建失败
                file.createNewFile();
            }
        } else {
            //文件夹已存在
        }
        return file.getAbsolutePath();
    }

    /**
     * Receives the downloaded file, integer progress updates, or the failure.
     */
    public interface DownloadCallback {
        void onSuccess(File file);

        void onProgress(int value);

        void onFailure(Exception e);
    }
}
