package app.core;

import com.module.gamevaluelibrary.data.GameValueResult;
import com.module.gamevaluelibrary.data.InviteCodeResult;
import com.module.gamevaluelibrary.data.UserInviteInfoResult;

import okhttp3.RequestBody;
import io.reactivex.Observable;

/**
 * Every call takes a RequestBody except getInviteAwards, which takes none. enterInviteCode also
 * sends inviteCode as a named parameter.
 */
public interface InviteApi {
    @ApiEndpoint("/api/v1/stat")
    Observable<GameValueResult> reportStat(@ApiBody RequestBody body);

    @ApiEndpoint("/api/v1/game/start")
    Observable<GameValueResult> startGame(@ApiBody RequestBody body);

    @ApiEndpoint("/api/v1/game/finished")
    Observable<GameValueResult> finishGame(@ApiBody RequestBody body);


    @ApiEndpoint("/api/v1/activity/invite/getInviteInfo")
    Observable<UserInviteInfoResult> getInviteInfo(@ApiBody RequestBody body);

    @ApiEndpoint("/api/v1/activity/invite/enterCode")
    Observable<InviteCodeResult> enterInviteCode(@ApiParam("inviteCode") String inviteCode, @ApiBody RequestBody body);

    @ApiEndpoint("/api/v1/activity/invite/getAwards")
    Observable<InviteCodeResult> getInviteAwards();

}
