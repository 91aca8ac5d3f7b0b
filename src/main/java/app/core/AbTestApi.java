/*
 * Retrofit service that POSTs a caller-built raw request body to two gateway endpoints, one for
 * metrics and one for experiments, each answered as an RxJava Observable.
 */
package app.core;

import com.module.fzztlibrary.data.ZTDataResult;

import okhttp3.RequestBody;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AbTestApi {
    @POST("/gateway/open/api/v1/ab/met")
    Observable<ZTDataResult> fetchMetrics(@Body RequestBody body);

    @POST("/gateway/open/api/v1/ab/expt")
    Observable<ZTDataResult> fetchExperiments(@Body RequestBody body);
}
