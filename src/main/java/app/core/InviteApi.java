package app.core;

import com.module.gamevaluelibrary.data.GameValueResult;
import com.module.gamevaluelibrary.data.InviteCodeResult;
import com.module.gamevaluelibrary.data.UserInviteInfoResult;

import okhttp3.RequestBody;

/**
 * Every call takes a RequestBody except getInviteAwards, which takes none. enterInviteCode also
 * sends inviteCode as a named parameter.
 */
public interface InviteApi {
    @ApiEndpoint("/api/v1/stat")
    ResultStream<GameValueResult> reportStat(@ApiBody RequestBody body);

    @ApiEndpoint("/api/v1/game/start")
    ResultStream<GameValueResult> startGame(@ApiBody RequestBody body);

    @ApiEndpoint("/api/v1/game/finished")
    ResultStream<GameValueResult> finishGame(@ApiBody RequestBody body);


    @ApiEndpoint("/api/v1/activity/invite/getInviteInfo")
    ResultStream<UserInviteInfoResult> getInviteInfo(@ApiBody RequestBody body);

    @ApiEndpoint("/api/v1/activity/invite/enterCode")
    ResultStream<InviteCodeResult> enterInviteCode(@ApiParam("inviteCode") String inviteCode, @ApiBody RequestBody body);

    @ApiEndpoint("/api/v1/activity/invite/getAwards")
    ResultStream<InviteCodeResult> getInviteAwards();

}
