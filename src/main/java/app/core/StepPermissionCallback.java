package app.core;

import android.support.v4.app.FragmentActivity;

import com.lanvelia.global.util.PermissionUtil;
import com.module.homelibrary.HomeStepFragment;
import com.walk.moneycome.bodyhealth.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * After the permission prompt, loads the app-wall ad with a task entry that carries
 * callback.value.
 */
public final class StepPermissionCallback implements PermissionUtil.OnRequestPermissionsResultCallback {
    public final IntValueHolder callback;
    public final HomeStepFragment fragment;

    public StepPermissionCallback(HomeStepFragment homeStepFragment, IntValueHolder intValueHolder) {
        this.fragment = homeStepFragment;
        this.callback = intValueHolder;
    }

    @Override
    public void onRequestPermissionsResult(String[] strArr, int[] iArr) {
        // Any non-zero result, meaning not granted, stops here. A null or empty result array
        // counts as all granted.
        if (iArr != null) {
            int length = iArr.length;
            int i = 0;
            while (i < length) {
                if (iArr[i] != 0) {
                    return;
                }
                i++;
            }
        }
        TaskEntry.Builder builder = new TaskEntry.Builder();
        builder.setValue(this.callback.value);
        builder.setTitle("下载应用，现金悬赏");
        builder.setIcon(R.drawable.money_sdk_home_icon_coin_num);
        TaskEntry build = builder.build();
        AdRequestConfig.Builder configBuilder = new AdRequestConfig.Builder();
        configBuilder.setEntry(build);
        AdRequestConfig config = configBuilder.build();
        AdRequestLoader adLoader = AdRequestLoader.INSTANCE;
        FragmentActivity activity = this.fragment.getActivity();
        // The fragment must still be attached. If it is detached, getActivity() is null and a
        // NullPointerException is thrown.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        adLoader.load(activity, AdPlacementKey.Companion.of(AdPlacement.YINGYONGQIANG), new AdRewardListener(this), config);
    }
}
