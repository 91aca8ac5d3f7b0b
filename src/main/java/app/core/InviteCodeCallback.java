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

    public InviteCodeCallback(HomeStepFragment homeStepFragment, String str, String str2, String str3) {
        this.fragment = homeStepFragment;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
    }

    @Override
    public void onInviteCodeSubmit(String str) {
        Intrinsics.checkParameterIsNotNull(str, "mInviteCode");
        OperationStatUtil.get().record("自动弹出邀请码填写框填写提交", "30055");
        ResultCallback5 inviteCodePresenter = HomeStepFragment.access$getInviteCodePresenter$p(this.fragment);
        if (inviteCodePresenter != null) {
            inviteCodePresenter.onSuccess(str, GameType.INSTANCE.getInvite());
        }
    }
}
