/*
 * Shows a task reward dialog and, once it is dismissed, can show a native ad dialog, reporting the
 * end of the whole flow to one OnRewardDialogListener. When nativeAdId is null, closing the reward
 * dialog calls onFinish directly. Otherwise loadDismissAd shows a loading dialog while the ad
 * loads. If the ad arrives while that dialog is still open, showNativeAdDialog replaces it and
 * onFinish fires when the ad dialog closes. If not, onFinish fires when the loading dialog closes.
 * A double-reward option loads an ad through DoubleRewardHelper and adds the extra award to the
 * report on screen.
 */
package com.lanvelia.out.reward;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.ActivityUtil;
import com.renrazo.ad.stragegy.AdInfo;
import com.walk.moneycome.bodyhealth.R;

import app.core.AdRequestInfo;
import app.common.AdListener;
import app.common.AdManager;
import app.common.DoubleRewardHelper;
import app.core.LoadingDialog;
import app.core.NativeAdDialog;
import app.core.TaskRewardDialog;

public final class RewardDialogHelper {

    /**
     * The single shared instance. Callbacks reach the other methods through it.
     */
    public static final RewardDialogHelper INSTANCE = new RewardDialogHelper();
    public static final String TAG = RewardDialogHelper.class.getSimpleName();

    final void loadDismissAd(final Activity activity, final String nativeAdId, final int clickArea,
            final RewardDialogHelper.OnRewardDialogListener rewardListener, final AdListener nativeAdListener) {
        // When the activity is not available, nothing is shown and onFinish is never called on
        // this path.
        if (ActivityUtil.isAvailable(activity)) {
            final LoadingDialog loadingDialog = new LoadingDialog(activity);
            // Holds the native ad dialog once it is shown, so the listeners below can reach it
            final NativeAdDialog[] nativeAdDialog = {null};
            loadingDialog.setOnDismissListener((DialogInterface.OnDismissListener) (new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    // The loading dialog calls onFinish only when no ad dialog took its place.
                    // Otherwise the ad dialog's dismiss listener calls it, so onFinish fires once
                    // on either path.
                    if (nativeAdDialog[0] == null) {
                        OnRewardDialogListener listener = rewardListener;
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                }
            }));
            loadingDialog.show();
            AdManager adHelper = AdManager.getInstance();
            adHelper.loadNativeAd(activity, nativeAdId, nativeAdId, new AdListener() {

                @Override
                public void onAdClicked() {
                    // Dismissing the ad dialog here triggers its dismiss listener, which releases
                    // the ad and calls onFinish.
                    NativeAdDialog dialog = nativeAdDialog[0];
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    AdListener listener = nativeAdListener;
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onAdClosed() {
                    NativeAdDialog dialog = nativeAdDialog[0];
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    AdListener listener = nativeAdListener;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdError(String errorMsg) {
                    // Closing the loading dialog here leads to onFinish through its dismiss
                    // listener, because no ad dialog has been set.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    AdListener listener = nativeAdListener;
                    if (listener != null) {
                        listener.onAdError(errorMsg);
                    }
                }

                @Override
                public void onAdImpression() {
                    AdListener listener = nativeAdListener;
                    if (listener != null) {
                        listener.onAdImpression();
                    }
                }

                @Override
                public void onAdLoaded(AdRequestInfo ad) {
                    // If the user already closed the loading dialog, a late ad is not shown, but
                    // the caller's listener still receives onAdLoaded.
                    if (loadingDialog.isShowing()) {
                        // The ad dialog is stored before the dismiss on the next step, so the
                        // loading dialog's listener sees it and skips onFinish. In the reverse
                        // order onFinish would fire here and then again when the ad dialog closes.
                        // If showNativeAdDialog returns null, the loading dialog's listener still
                        // finishes the flow.
                        nativeAdDialog[0] = RewardDialogHelper.INSTANCE.showNativeAdDialog(activity, nativeAdId,
                                clickArea, rewardListener);
                        loadingDialog.dismiss();
                    }
                    AdListener listener = nativeAdListener;
                    if (listener != null) {
                        listener.onAdLoaded(ad);
                    }
                }

                @Override
                public void onRewardedVideoCompleted() {
                    AdListener listener = nativeAdListener;
                    if (listener != null) {
                        listener.onRewardedVideoCompleted();
                    }
                }
            }, 1);
        }
    }

    /**
     * Returns null when the activity is unavailable or AdManager gives no ad view. In that case no
     * dismiss listener is installed, and the caller has to finish the flow some other way.
     */
    final NativeAdDialog showNativeAdDialog(Activity activity, final String nativeAdId, int clickArea,
            final RewardDialogHelper.OnRewardDialogListener rewardListener) {
        if (!ActivityUtil.isAvailable(activity)) {
            return (NativeAdDialog) null;
        } else {
            View adView = AdManager.getInstance()
                    .getNativeAdView(activity, R.layout.ad_idiom_native_answer_new, nativeAdId,
                            (String) null, clickArea != 0);
            NativeAdDialog shownDialog = (NativeAdDialog) null;
            if (adView != null) {
                AdInfo adInfo = new AdInfo();
                adInfo.clickArea = clickArea;
                adInfo.adStyle = 3;
                NativeAdDialog dialog = new NativeAdDialog(activity);
                dialog.bindAd(adInfo, adView);
                dialog.show();
                // On dismiss, the ad stored for nativeAdId is released first and then the reward
                // listener is told the flow has ended.
                dialog.setOnDismissListener((DialogInterface.OnDismissListener) (new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialogInterface) {
                        AdManager.getInstance().releaseAd(nativeAdId);
                        OnRewardDialogListener listener = rewardListener;
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                }));
                shownDialog = dialog;
            }
            return shownDialog;
        }
    }

    public final String getTAG() {
        return this.TAG;
    }


    /**
     * The double option is enabled only for a non-empty doubleAdId, and the whole dialog is
     * clickable only when clickArea is 2. adListener goes to the reward dialog, doubleAdListener
     * to the double-reward load, and nativeAdListener to the ad shown after dismiss. titleText and
     * adListener are not captured by the callbacks.
     */
    public final void showRewardDialog(
            final Activity activity,
            final Task task,
            final ReportReturn reported,
            final String rewardText,
            String titleText,
            final String doubleAdId,
            final String nativeAdId,
            final int clickArea,
            final OnRewardDialogListener rewardListener,
            AdListener adListener,
            final AdListener doubleAdListener,
            final AdListener nativeAdListener) {
        (new TaskRewardDialog.Builder(activity)).setTask(task).setReport(reported).setTitle(titleText).setShowClose(true)
                .setDoubleEnabled(!TextUtils.isEmpty(doubleAdId)).setRewardText(rewardText).setFullClickable((clickArea == 2))
                .setAdListener(adListener).setListener((TaskRewardDialog.Listener) (new TaskRewardDialog.Listener() {
            @Override
            public void onDismiss() {
                // Exactly one of the two branches runs. A null id finishes at once, while any
                // non-null id, including an empty string, starts the ad flow.
                if (nativeAdId == null) {
                    OnRewardDialogListener listener = rewardListener;
                    if (listener != null) {
                        listener.onFinish();
                    }
                }

                if (nativeAdId != null) {
                    INSTANCE.loadDismissAd(activity, nativeAdId, clickArea, rewardListener, nativeAdListener);
                }
            }

            @Override
            public void onDoubleClick(final TaskRewardDialog dialog) {
                DoubleRewardHelper helper = DoubleRewardHelper.INSTANCE;
                // A null doubleAdId becomes an empty string before it is passed to the helper.
                String adId = doubleAdId != null ? doubleAdId : "";
                helper.loadDoubleReward(activity, adId, task, new DoubleRewardHelper.OnFinishListener() {
                    @Override
                    public void onFinish(Task finishedTask, ReportReturn nextReport) {
                        // For example, if the report shows 50 and nextReport carries 50, the
                        // dialog shows 100. A null nextReport adds 0, but onDoubleGet still
                        // receives null.
                        int extraAmount = nextReport != null ? nextReport.awardAmount : 0;
                        // The caller's ReportReturn object is changed in place, so the caller sees
                        // the doubled total too.
                        reported.awardAmount += extraAmount;
                        dialog.updateReport(reported);
                        // Turns the double option off after the first completed doubling.
                        dialog.setDoubleEnabled(false);
                        OnRewardDialogListener listener = rewardListener;
                        if (listener != null) {
                            listener.onDoubleGet(nextReport);
                        }
                    }
                }, doubleAdListener);
            }
        })).build().show();
    }

    /**
     * onDoubleGet is called after each finished double-reward load. onFinish marks the end of the
     * dialog and ad flow.
     */
    public interface OnRewardDialogListener {


        void onDoubleGet(ReportReturn report);

        void onFinish();
    }
}
