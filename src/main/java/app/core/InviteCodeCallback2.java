/*
 * Listens to the invite-code dialog. When a code is submitted it records a stat event and passes
 * the code, with the invite game type, to the fragment's invite-code presenter. Closing the dialog
 * does nothing.
 */
package app.core;

import com.lanvelia.stat.OperationStatUtil;
import com.module.homelibrary.HomeStepFragment;
import kotlin.jvm.internal.Intrinsics;

public final class InviteCodeCallback2 implements InviteCodeDialog.Listener {
    @Override
    public void onInviteCodeSubmit(String inviteCode) {
        Intrinsics.checkParameterIsNotNull(inviteCode, "mInviteCode");
        OperationStatUtil.get().record("手动弹出邀请码填写框填写提交", "30059");
        // The presenter is read from the fragment at submit time and can be null, in which case
        // the code is dropped after the stat is recorded.
        ResultCallback5 androidToJSPresenter = HomeStepFragment.access$getInviteCodePresenter$p(fragment);
        if (androidToJSPresenter != null) {
            androidToJSPresenter.onSuccess(inviteCode, GameType.INSTANCE.getInvite());
        }
    }

    @Override
    public void onCloseClick() {
    }

    public InviteCodeCallback2(HomeStepFragment homeStepFragment) {
        fragment = homeStepFragment;
    }

    public final HomeStepFragment fragment;
}
