/*
 * Runs after a permission prompt from HomeStepFragment. If every requested permission was granted,
 * it loads the ad for the YINGYONGQIANG slot with an AdRewardListener that holds this callback and
 * its IntValueHolder.
 */
package app.core;

import android.support.v4.app.FragmentActivity;

import com.lanvelia.global.util.PermissionUtil;
import com.module.homelibrary.HomeStepFragment;
import com.walk.moneycome.bodyhealth.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * After the permission prompt, loads the app-wall ad; its reward reports the upgrade task.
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
        // A result of 0 (PackageManager.PERMISSION_GRANTED) is needed for each entry; the first
        // other value returns without loading. A null array is treated as a full grant.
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
        // A fragment that is no longer attached has no activity, so this throws
        // NullPointerException instead of loading.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        AdLoader3.loadAd(activity, AdPositionIds.getPositionId(AdSlot.YINGYONGQIANG), new AdRewardListener(this), null);
    }
}
