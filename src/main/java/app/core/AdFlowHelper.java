/*
 * Shows an ad for a task behind a loading dialog. Both entry points first ask for storage,
 * phone-state and location permissions. They then open a LoadInterstitialDialog and pass that
 * dialog and the task to an AdFlowListener given to AdLoader3.loadAd, so the listener decides when
 * the flow ends. showAd reports the finished task through ActionCallback. showRewardDialog
 * forwards the finished task, together with the report, to an optional DismissListener.
 */
package app.core;

import android.app.Activity;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.PermissionUtil;
import com.renrazo.ad.stragegy.AdInfo;
import com.renrazo.ad.stragegy.AdParams;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdFlowHelper {

    public static final Companion companion = new Companion(null);
    public Activity activity;

    public AdFlowHelper(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    public final void showAd(String id, Task task, ActionCallback actionCallback) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(task, "task");
        // Permissions are requested before the dialog opens; the ad load does not wait for the
        // user's answer.
        requestPermissions();
        AdInfo findAdInfo = SignInManager.INSTANCE.findAdInfo(activity, task);
        LoadInterstitialDialog loadInterstitialDialog = new LoadInterstitialDialog(this.activity);
        // Integer.MAX_VALUE milliseconds is about 24.8 days, so the dialog's own timeout does not
        // end a normal flow.
        loadInterstitialDialog.setTimeoutMillis(Integer.MAX_VALUE);
        loadInterstitialDialog.setTimeoutCallback(AdListenerHolder.INSTANCE);
        loadInterstitialDialog.show();
        if (findAdInfo != null) {
            AdParams adParams = new AdParams(id, findAdInfo.a, findAdInfo.b, findAdInfo.c, findAdInfo.d);
        }
        // The listener receives the dialog, so it can close it when the ad finishes or none
        // arrives.
        AdLoader3.loadAd(this.activity, id, new AdFlowListener(loadInterstitialDialog, task, actionCallback));
    }

    /**
     * Default-argument bridge: bit 8 in the mask marks the fourth parameter as omitted, which
     * replaces dismissListener with null before the real call.
     */
    public static /* synthetic */ void showRewardDialog$default(AdFlowHelper adFlowHelper, String id, Task task, ReportReturn reportReturn, DismissListener dismissListener, int i, Object obj) {
        if ((i & 8) != 0) {
            dismissListener = null;
        }
        adFlowHelper.showRewardDialog(id, task, reportReturn, dismissListener);
    }

    public final void showRewardDialog(String id, Task task, ReportReturn reportReturn, DismissListener dismissListener) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(task, "task");
        Intrinsics.checkParameterIsNotNull(reportReturn, "reported");
        requestPermissions();
        LoadInterstitialDialog loadInterstitialDialog = new LoadInterstitialDialog(this.activity);
        loadInterstitialDialog.setTimeoutMillis(Integer.MAX_VALUE);
        // Unlike showAd, which uses the shared AdListenerHolder, a timeout here reports to a
        // listener bound to this task.
        loadInterstitialDialog.setTimeoutCallback(new TimeoutStatListener(task));
        loadInterstitialDialog.show();
        SignInManager.INSTANCE.findAdInfo(activity, task);
        // The lambda turns the single-argument ActionCallback into a DismissListener call and does
        // nothing when no listener was given.
        AdLoader3.loadAd(this.activity, id, new AdFlowListener(loadInterstitialDialog, task, doneTask -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(doneTask, reportReturn);
            }
        }));
    }

    public final void requestPermissions() {
        // Asks for four permissions at once; PermissionResultCallback receives the result.
        PermissionUtil.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, new PermissionResultCallback());
    }

    /** Told when the ad of a flow is over (closed, or none came). */
    public interface ActionCallback {
        void onAdDone(Task task);
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
