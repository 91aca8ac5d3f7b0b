/*
 * Retrofit service interface in which each method maps to one HTTP endpoint and returns an RxJava
 * Observable of the parsed response. The paths start with a slash, so they resolve against the
 * root of the base URL's host. Record lists are paged by pageNum and pageSize, and the record,
 * current and summary queries are filtered by a type query parameter.
 */
package app.core;

import com.lanvelia.data.StepResult;
import com.module.matchlibrary.data.MatchData;
import com.module.matchlibrary.data.MatchDetailData;
import com.module.matchlibrary.data.MatchInfoResult;
import com.module.matchlibrary.data.MatchRecordResult;

import okhttp3.RequestBody;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MatchApi {

    @GET("/api/v1/dbs/list")
    Observable<MatchRecordResult> getRecords(
            @Query("type") int type,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @GET("/api/v1/dbs/getCurrentDbs")
    Observable<MatchDetailData> getCurrentDbs(@Query("type") int type);

    /**
     * The body is sent exactly as given, so the caller chooses both its content and its media
     * type.
     */
    @POST("/api/v1/ua/tracking")
    Observable<MatchData> trackUa(@Body RequestBody body);

    @GET("/api/v1/dbs/summary")
    Observable<MatchInfoResult> getSummary(@Query("type") int type);

    @GET("/api/v1/step/getUserStepDetail")
    Observable<StepResult> getStep();
}
