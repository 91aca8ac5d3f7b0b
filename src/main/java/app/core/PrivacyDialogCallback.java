/*
 * Handles the result of the home screen's privacy dialog. Acceptance and rejection are each
 * recorded as a stat, and acceptance also asks the fragment's ad helper to request permissions.
 */
package app.core;

import com.lanvelia.stat.StatUtil;
import com.module.homelibrary.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyDialogCallback implements ResultCallback6 {
    public final HomeFragment fragment;

    public PrivacyDialogCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onResult(Object... objArr) {
        // Beyond this null check, the result values are ignored.
        Intrinsics.checkParameterIsNotNull(objArr, "mValue");
        StatUtil.get().record("privacy_dialog_accpt");
        AdFlowHelper helper = HomeFragment.getAdDisplayHelper(this.fragment);
        // Without a helper, acceptance is only recorded.
        if (helper != null) {
            helper.requestPermissions();
        }
    }

    @Override
    public void onCancel() {
        StatUtil.get().record("privacy_dialog_reject");
    }
}
