/*
 * Handles the invite code dialog shown on the home step fragment. Submitting records a statistics
 * event and hands the code, with the invite game type, to the fragment's invite code presenter.
 * Closing does nothing, and the three text fields are only stored.
 */
package app.core;

import com.lanvelia.stat.OperationStatUtil;
import com.module.homelibrary.HomeStepFragment;
import kotlin.jvm.internal.Intrinsics;

public final class InviteCodeCallback implements InviteCodeDialog.Listener {
    public final HomeStepFragment fragment;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    @Override
    public void onCloseClick() {
    }

    public InviteCodeCallback(HomeStepFragment homeStepFragment, String clipText, String startTag, String endTag) {
        this.fragment = homeStepFragment;
        this.firstText = clipText;
        this.secondText = startTag;
        this.thirdText = endTag;
    }

    @Override
    public void onInviteCodeSubmit(String inviteCode) {
        // Throws if the submitted code is null, before any stat is recorded.
        Intrinsics.checkParameterIsNotNull(inviteCode, "mInviteCode");
        OperationStatUtil.get().record("自动弹出邀请码填写框填写提交", "30055");
        ResultCallback5 inviteCodePresenter = HomeStepFragment.access$getInviteCodePresenter$p(this.fragment);
        // With no presenter on the fragment, the stat is still recorded but the code is not passed
        // on.
        if (inviteCodePresenter != null) {
            inviteCodePresenter.onSuccess(inviteCode, GameType.INSTANCE.getInvite());
        }
    }
}
