/*
 * Retrofit interface with one GET call to the server's system-time endpoint, returned as an RxJava
 * Observable of ServerTimeResult.
 */
package app.core;

import com.lanvelia.data.ServerTimeResult;
import io.reactivex.Observable;
import retrofit2.http.GET;

public interface ServerTimeApi {
    @GET("/api/v1/common/getSysTime")
    Observable<ServerTimeResult> getServerTime();
}
