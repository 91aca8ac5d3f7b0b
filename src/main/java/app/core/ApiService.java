/*
 * Declares the HTTP endpoints for balances, withdrawals, steps, visitor login, activation, server
 * time, tracking and activities; Retrofit generates the implementation, one request per method
 * against its base URL. All methods but getActivitiesRaw return RxJava Observables, so nothing is
 * sent until something subscribes; getActivitiesRaw returns a Call whose raw ResponseBody the
 * caller must read and close. Five methods post to the same tracking path and differ only in body
 * type and in the result class the reply is parsed into. Parameters go as query strings (even on
 * the uploadSteps and requestWithdraw POSTs), as a form field map for step exchange, or as request
 * bodies.
 */
package app.core;

import com.lanvelia.data.AmountTypeResult;
import com.lanvelia.data.BalancesResult;
import com.lanvelia.data.BasicResult;
import com.lanvelia.data.ExStepResult;
import com.lanvelia.data.IdiomDetailResult;
import com.lanvelia.data.IdiomResult;
import com.lanvelia.data.LoginResult;
import com.lanvelia.data.RandomResult;
import com.lanvelia.data.ReportResult;
import com.lanvelia.data.RequestWithdrawResult;
import com.lanvelia.data.ServerTimeResult;
import com.lanvelia.data.StepResult;
import com.lanvelia.data.TaskDetailResult;
import com.lanvelia.data.TaskResult;
import com.lanvelia.data.Turntable2AwardListResult;
import com.lanvelia.data.Turntable2DetailResult;
import com.lanvelia.data.Turntable2GoodFragmentListResult;
import com.lanvelia.data.Turntable2ProcessResult;
import com.lanvelia.data.UploadStepData;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.Call;

/**
 * Retrofit service interface for API calls.
 * <p>
 * Lists all API endpoints used by the app
 */
public interface ApiService {

    /**
     * Get account balances.
     */
    @GET("/api/v1/account/balances")
    Observable<BalancesResult> getBalances() ;

    /**
     * Get withdrawal amount types.
     */
    @GET("/api/v1/withdrawals/amountType")
    Observable<AmountTypeResult> getAmountTypes() ;

    /**
     * Step data.
     */
    @GET("/api/v1/step/getUserStepDetail")
    Observable<StepResult> getStep();

    /**
     * Upload encrypted step data.
     */
    @POST("/api/v1/step/uploadAndExSteps")
    Observable<UploadStepData> uploadSteps(@Query("encryptedData") String encryptedData);

    /**
     * Exchange steps.
     */
    @FormUrlEncoded
    @POST("/api/v1/step/exSteps")
    Observable<ExStepResult> getExSteps(@FieldMap Map<String, String> map);

    /**
     * Device activation report.
     */
    @GET("/api/v1/cb/activated")
    Observable<BasicResult> reportActivation(@Query("appkey") String appkey, @Query("source") String source,
            @Query("androidid") String androidId, @Query("sdkVersionCode") String sdkVersionCode, @Query(
            "sdkVersionName") String sdkVersionName, @Query("eventType") String eventType, @Query
            ("productVersionCode") String versionCode, @Query("productVersionName") String versionName,
            @Query("batId") String batId, @Query("oaId") String oaid, @Query("imei") String imei,@Query("mac") String mac);

    /**
     * Visitor login.
     */
    @POST("/api/v1/login/visitor")
    Observable<LoginResult> loginVisitor(@Body RequestBody body);

    /**
     * Every entry of the map becomes a query parameter and the POST carries no body, so an empty
     * map posts to the bare withdrawals path.
     */
    @POST("/api/v1/withdrawals")
    Observable<RequestWithdrawResult> requestWithdraw(@QueryMap Map<String, String> map);

    /**
     * Get server time.
     */
    @GET("/api/v1/common/getSysTime")
    Observable<ServerTimeResult> getSysTime();

    /**
     * Tracking report.
     */
    @POST("/api/v1/ua/tracking")
    Observable<BasicResult> trackEvent(@Body Map<String, String> body);

    /**
     * Wordchain report.
     */
    @POST("/api/v1/ua/tracking")
    Observable<IdiomResult> trackIdiom(@Body Map<String, String> body);

    /**
     * Tracking report with report result.
     */
    @POST("/api/v1/ua/tracking")
    Observable<ReportResult> trackDetail(@Body RequestBody body);

    /**
     * Roundtable report.
     */
    @POST("/api/v1/ua/tracking")
    Observable<Turntable2ProcessResult> trackProcess(@Body RequestBody body);

    /**
     * Random report.
     */
    @POST("/api/v1/ua/tracking")
    Observable<RandomResult> trackRandom(@Body RequestBody body);


    /**
     * Get Tasks.
     */
    @GET("/api/v1/ua/activities/2")
    Call<ResponseBody> getActivitiesRaw();

    /**
     * Unlike the other paths this one has no leading slash, so Retrofit resolves it against the
     * base URL's own path rather than the host root; a null version makes Retrofit leave acVersion
     * out of the query.
     */
    @GET("api/v1/ua/activities")
    Observable<TaskResult> getActivities(@Query("acVersion") String version);
    /**
     * Get activity detail info for given id.
     */
    @GET("/api/v1/activities/{activityId}")
    Observable<TaskDetailResult> getTaskDetail(@Path("activityId") int id);

    /**
     * wcId is sent as an integer query value, so id 12 becomes wcId=12.
     */
    @GET("/api/v1/ac/wordchain/getDetailByWcId")
    Observable<IdiomDetailResult> getIdiomDetail(@Query("wcId") int id);

    /**
     * Takes no parameters, so every call requests the same award list path.
     */
    @GET("/api/v1/ac/roundtable/getAwardList")
    Observable<Turntable2AwardListResult> getAwardList();

    /**
     * Unlike the int ids of the neighbouring calls, acId is passed as a String and sent as given.
     */
    @GET("/api/v1/ac/roundtable/getGoodFragmentList")
    Observable<Turntable2GoodFragmentListResult> getGoodFragmentList(@Query("acId") String id);

    /**
     * seq picks which turntable detail is returned and is sent as a plain number in the query.
     */
    @GET("/api/v1/ac/roundtable/getDetail")
    Observable<Turntable2DetailResult> getTurntableDetail(@Query("seq") int seq);
}
