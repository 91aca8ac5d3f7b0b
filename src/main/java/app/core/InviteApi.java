/*
 * Declares Retrofit POST endpoints for stats, game start and finish, invite info, invite code
 * entry and invite awards. Each returns an RxJava Observable of the parsed result, and no request
 * is sent until it is subscribed.
 */
package app.core;

import com.module.gamevaluelibrary.data.GameValueResult;
import com.module.gamevaluelibrary.data.InviteCodeResult;
import com.module.gamevaluelibrary.data.UserInviteInfoResult;

import okhttp3.RequestBody;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InviteApi {
    @POST("/api/v1/stat")
    Observable<GameValueResult> reportStat(@Body RequestBody body);

    @POST("/api/v1/game/start")
    Observable<GameValueResult> startGame(@Body RequestBody body);

    @POST("/api/v1/game/finished")
    Observable<GameValueResult> finishGame(@Body RequestBody body);


    @POST("/api/v1/activity/invite/getInviteInfo")
    Observable<UserInviteInfoResult> getInviteInfo(@Body RequestBody body);

    /**
     * The invite code goes in the URL query string, alongside a separate request body.
     */
    @POST("/api/v1/activity/invite/enterCode")
    Observable<InviteCodeResult> enterInviteCode(@Query("inviteCode") String inviteCode, @Body RequestBody body);

    /**
     * The awards request has no body or parameters at all.
     */
    @POST("/api/v1/activity/invite/getAwards")
    Observable<InviteCodeResult> getInviteAwards();

}
