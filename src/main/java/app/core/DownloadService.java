/*
 * Retrofit interface: @Streaming keeps the body unbuffered so a large file is read from the
 * stream, and @Url takes the full address.
 */
package app.core;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads a file (the dlApp task's apk) as a streamed body.
 */
public interface DownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
