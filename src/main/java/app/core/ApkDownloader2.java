/*
 * Downloads a file over HTTP and writes the response body to a local File, reporting write
 * failures to a ProgressListener. The constructor stores the listener and calls initRetrofit, so
 * the retrofit field is set before download can use it. download builds a DownloadService call and
 * runs it on the RxJava IO scheduler. It passes the body through a ResponseSaver that holds this
 * object and the target file, then delivers the outcome on the Android main thread to
 * SignalConsumer or ErrorConsumer5. writeStream copies a stream into the file and logs any error
 * under tag.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.ResponseBody;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ApkDownloader2 {
    public final void download(String url, File file) {
        DownloadService service;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(file, "file");
        Retrofit client = retrofit;
        // Each step of the chain is null-checked; if retrofit is unset or any step yields null,
        // the method returns without starting a request or notifying anyone.
        if (client != null && (service = client.create(DownloadService.class)) != null) {
            Observable<ResponseBody> observable = service.download(url);
            if (observable != null) {
                Observable subscribed = observable.subscribeOn(Schedulers.io());
                if (subscribed != null) {
                    Observable mapped = subscribed.map(new ResponseSaver(this, file));
                    if (mapped != null) {
                        Observable observed = mapped.observeOn(AndroidSchedulers.mainThread());
                        if (observed != null) {
                            observed.subscribe(new SignalConsumer(this), new ErrorConsumer5(this));
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the OkHttp client with one timeout for connect, read and write, and adds a
     * DownloadLogInterceptor carrying the listener. Calling it again replaces the retrofit
     * instance, so later download calls use the new base URL.
     */
    public final void initRetrofit(String baseUrl, ProgressListener progressListener) {
        // timeoutSeconds is a final constant of 30, already in place when the constructor calls
        // this method.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout((long) timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout((long) timeoutSeconds, TimeUnit.SECONDS).writeTimeout((long) timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(new DownloadLogInterceptor(progressListener));
        OkHttpClient build = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(build);
        retrofit = retrofitBuilder.build();
    }

    public final void writeStream(InputStream inputStream, File file) {
        // Any earlier file at this path is deleted so the copy starts from an empty file.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Copies in 1024-byte chunks; both streams are closed only once read returns -1.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read != -1) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    inputStream.close();
                    fileOutputStream.close();
                    return;
                }
            }
        } catch (FileNotFoundException e) {
            EliudLog.e(tag, e);
            ProgressListener progressListener = listener;
            if (progressListener != null) {
                progressListener.onFail("下载失败");
            }
        } catch (IOException e2) {
            EliudLog.e(tag, e2);
            ProgressListener progressListener = listener;
            if (progressListener != null) {
                progressListener.onFail("下载失败");
            }
        }
    }

    public final String tag = "DownloadHelper";
    public final int timeoutSeconds = 30;
    public Retrofit retrofit;
    public ProgressListener listener;

    public ApkDownloader2(ProgressListener progressListener) {
        Intrinsics.checkNotNullParameter(progressListener, "listener");
        this.listener = progressListener;
        initRetrofit("https://apk.download.example", progressListener);
    }
}
