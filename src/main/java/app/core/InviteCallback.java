/*
 * Declares the callbacks for invite features: invite info, invite code lookup, code binding and
 * invite records, along with failure methods that receive an error message.
 */
package app.core;

import com.module.gamevaluelibrary.data.InviteCodeResult;
import com.module.gamevaluelibrary.data.UserInviteInfoResult;

public interface InviteCallback extends MarkerInterface2 {
    void onRewardFailed(String errorMsg);

    void onInviteInfoResult(UserInviteInfoResult inviteInfoResult);

    void onInviteCodeResult(InviteCodeResult inviteInfoResult);

    void onInviteCodeBound(InviteCodeResult inviteInfoResult);

    void onInviteFailed(String errorMsg);

    void onInviteBindFailed(String errorMsg);

    void onInviteRecords(ResultCallback5 t);
}
