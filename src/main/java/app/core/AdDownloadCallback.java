/*
 * Listener for an app-wall download ad that acts only on download start and finish, install start
 * and finish, and the download prompt; every other callback is empty. Per-ad state lives in the
 * AdCacheManager holder and is reached through its static accessors: the ad setting, touch
 * coordinates, the tracked dialog, downloaded package names and an install-handled flag. A
 * finished download is reported, submitted as a task, recorded and followed by a success dialog.
 * Install start clears the install-handled flag, so the next install finish is reported, swaps in
 * a dialog and schedules a delayed check.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

public class AdDownloadCallback implements AdListener {
    /**
     * Ad request details copied into each stats report: source, uuid, type name, title,
     * description, position, icon and app name.
     */
    public final AdConfig3 request;
    /**
     * Supplies the style ad and coin task passed to every AdFacade call.
     */
    public final TaskBuilder adInfo;
    public final Context context;
    /**
     * Shared state holder; dialogs created here are stored back into it so a later callback can
     * dismiss them.
     */
    public final AdCacheManager holder;
    public final AppWallManager.OnRefreshListener listener;

    public AdDownloadCallback(AdCacheManager adCacheManager, Context context, TaskBuilder adInfo, AdConfig3 adReq, AppWallManager.OnRefreshListener onRefreshListener) {
        this.holder = adCacheManager;
        this.context = context;
        this.adInfo = adInfo;
        this.request = adReq;
        this.listener = onRefreshListener;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdError(int code) {
    }

    @Override
    public void onAdEvent(int code, Quad data) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onDownloadProgress(int progress) {
    }

    @Override
    public void onDownloadFailed(String packageName) {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onVideoProgress(int progress) {
    }

    @Override
    public void onVideoError(int code) {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoSkip() {
    }

    @Override
    public void onRewardVerify() {
    }

    @Override
    public void onAdExpose() {
    }

    @Override
    public void onAdDismiss() {
    }

    @Override
    public void onDownloadStart(String packageName) {
        // Download start sends only a log line and an AdFacade event with code 5 and an empty file
        // path; no stats report is sent at this stage.
        DebugLog.logInfoTagged(AdCacheManager.getTag(), "ht download start");
        AdFacade.getInstance().reportAdEvent(this.context, 5, this.adInfo.getStyleAd(), this.adInfo.getCoinTask(), "");
    }

    @Override
    public void onDownloadFinish(String packageName, String filePath) {
        DebugLog.logInfoTagged(AdCacheManager.getTag(), "ht download finish");
        // Any exception below is swallowed, so a failure part way, for example a null ad setting,
        // silently skips every later step including the dialog.
        try {
            StatsReporter instance = StatsReporter.getInstance();
            Context ctx = this.context;
            AdConfig3 adReq = this.request;
            int sourceType = adReq.sourceType;
            String sourceName = adReq.sourceName;
            String placementId = AdCacheManager.getAdSetting(this.holder).getPlacementId();
            int downX = AdCacheManager.getDownX(this.holder);
            int downY = AdCacheManager.getDownY(this.holder);
            int upX = AdCacheManager.getUpX(this.holder);
            int upY = AdCacheManager.getUpY(this.holder);
            AdConfig3 adReq2 = this.request;
            // Stats report with code 6; the touch-down and touch-up coordinates come from the
            // holder.
            instance.reportAsyncSimple(ctx, 6, 1, "", sourceType, sourceName, placementId, downX, downY, upX, upY, 0, adReq2.uuid, adReq2.adTypeName, adReq2.title, 2, adReq2.description, "", "", adReq2.position, 0, adReq2.iconUrl, adReq2.appName);
            // Unlike the download start and install events, this event carries the downloaded file
            // path.
            AdFacade.getInstance().reportAdEvent(this.context, 6, this.adInfo.getStyleAd(), this.adInfo.getCoinTask(), filePath);
            // Submits the download as a task with the app's name, package, url and file, the
            // placement and ad type, and a RefreshListener2 bound to this callback.
            AdFacade.getInstance().submitAdTask(this.adInfo.getStyleAd(), this.adInfo.getCoinTask(), this.request.appName, this.request.appPackage, this.request.downloadUrl, packageName, filePath, 1, 0, this.request.sourceType, this.request.sourceName, AdCacheManager.getAdSetting(this.holder).getPlacementId(), String.valueOf(AdCacheManager.getAdSetting(this.holder).getAdType()), this.request.title, this.request.description, 106, new RefreshListener2(this));
            AdFacade.getInstance().uploadAdShow(this.context, this.request.sourceType, AdCacheManager.getAdSetting(this.holder).getAdType(), packageName, this.request.appName, this.request.appPackage, this.request.downloadUrl, "", "", this.request.deepLink, this.adInfo.getStyleAd(), this.adInfo.getCoinTask());
            // Builds a comma-terminated list; e.g. after packages a.b and c.d it reads "a.b,c.d,".
            // This is skipped when the holder has no builder.
            if (AdCacheManager.getDownloadedPackages(this.holder) != null) {
                AdCacheManager.getDownloadedPackages(this.holder).append(packageName).append(",");
            }
            AdCacheManager.updateDownloadState(this.holder, this.context, true);
            // A dialog needs a live activity: both the reference and its referent must be
            // non-null, otherwise no dialog is touched.
            if (!(AppWallManager.getInstance().getActivityRef() == null || AppWallManager.getInstance().getActivityRef().get() == null)) {
                // The dialog the holder tracks is dismissed before being replaced, so it does not
                // stay open behind the new one.
                if (AdCacheManager.getDialog(this.holder) != null) {
                    AdCacheManager.getDialog(this.holder).dismiss();
                }
                if (AdCacheManager.getAdSetting(this.holder) != null) {
                    AdCacheManager adCacheManager = this.holder;
                    Activity activity = (Activity) AppWallManager.getInstance().getActivityRef().get();
                    // Success dialog tinted with the app-wall colour; its confirm and close
                    // buttons get their own listeners bound to this callback.
                    PopupDialog createDownloadSuccessDialog = WinDialogFactory.createDownloadSuccessDialog(activity, AdCacheManager.getAdSetting(this.holder).getAppWallColor());
                    createDownloadSuccessDialog.setConfirmClickListener(new DownloadDialogConfirmListener(this));
                    createDownloadSuccessDialog.setCloseClickListener(new ToggleClickListener(this));
                    // Stored before show so later callbacks can find and dismiss it.
                    AdCacheManager.setDialog(adCacheManager, createDownloadSuccessDialog);
                    AdCacheManager.getDialog(this.holder).show();
                }
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onInstallStart() {
        DebugLog.logInfoTagged(AdCacheManager.getTag(), "ht install start");
        StatsReporter instance = StatsReporter.getInstance();
        Context ctx = this.context;
        AdConfig3 adReq = this.request;
        int sourceType = adReq.sourceType;
        String sourceName = adReq.sourceName;
        // The placement id is read without a null check, so the holder's ad setting must be set
        // before installation starts.
        String placementId = AdCacheManager.getAdSetting(this.holder).getPlacementId();
        int downX = AdCacheManager.getDownX(this.holder);
        int downY = AdCacheManager.getDownY(this.holder);
        int upX = AdCacheManager.getUpX(this.holder);
        int upY = AdCacheManager.getUpY(this.holder);
        AdConfig3 adReq2 = this.request;
        // Stats report with code 9.
        instance.reportAsyncSimple(ctx, 9, 1, "", sourceType, sourceName, placementId, downX, downY, upX, upY, 0, adReq2.uuid, adReq2.adTypeName, adReq2.title, 2, adReq2.description, "", "", adReq2.position, 0, adReq2.iconUrl, adReq2.appName);
        // Clears the install-handled flag so the following onInstallFinish is not skipped.
        AdCacheManager.setInstallHandled(this.holder, false);
    }

    @Override
    public void onDownloadPrompt() {
        // Needs a live activity and an ad setting; otherwise no prompt is shown and the current
        // dialog is left alone.
        if (AppWallManager.getInstance().getActivityRef() != null && AppWallManager.getInstance().getActivityRef().get() != null && AdCacheManager.getAdSetting(this.holder) != null) {
            if (AdCacheManager.getDialog(this.holder) != null) {
                AdCacheManager.getDialog(this.holder).dismiss();
            }
            // Replaces the tracked dialog with a prompt dialog in the app-wall colour; no click
            // listeners are attached here.
            AdCacheManager.setDialog(this.holder, WinDialogFactory.createDownloadPromptDialog((Activity) AppWallManager.getInstance().getActivityRef().get(), AdCacheManager.getAdSetting(this.holder).getAppWallColor()));
            AdCacheManager.getDialog(this.holder).show();
        }
    }

    @Override
    public void onInstallFinish(String packageName, String filePath) {
        // Does nothing while the install-handled flag is set; onInstallStart resets it to false.
        if (!AdCacheManager.isInstallHandled(this.holder)) {
            DebugLog.logInfoTagged(AdCacheManager.getTag(), "ht install finish");
            // The stats report with code 7 is sent only when an ad setting exists, but the
            // AdFacade event and the delayed check below run either way.
            if (AdCacheManager.getAdSetting(this.holder) != null) {
                StatsReporter instance = StatsReporter.getInstance();
                Context ctx = this.context;
                AdConfig3 adReq = this.request;
                int sourceType = adReq.sourceType;
                String sourceName = adReq.sourceName;
                String placementId = AdCacheManager.getAdSetting(this.holder).getPlacementId();
                int downX = AdCacheManager.getDownX(this.holder);
                int downY = AdCacheManager.getDownY(this.holder);
                int upX = AdCacheManager.getUpX(this.holder);
                int upY = AdCacheManager.getUpY(this.holder);
                AdConfig3 adReq2 = this.request;
                instance.reportAsyncSimple(ctx, 7, 1, "", sourceType, sourceName, placementId, downX, downY, upX, upY, 0, adReq2.uuid, adReq2.adTypeName, adReq2.title, 2, adReq2.description, "", "", adReq2.position, 0, adReq2.iconUrl, adReq2.appName);
            }
            // AdFacade event with code 1 and an empty file path.
            AdFacade.getInstance().reportAdEvent(this.context, 1, this.adInfo.getStyleAd(), this.adInfo.getCoinTask(), "");
            // Same dialog swap as after a finished download, here with the install-success dialog
            // and its own confirm and close listeners.
            if (!(AppWallManager.getInstance().getActivityRef() == null || AppWallManager.getInstance().getActivityRef().get() == null)) {
                if (AdCacheManager.getDialog(this.holder) != null) {
                    AdCacheManager.getDialog(this.holder).dismiss();
                }
                if (AdCacheManager.getAdSetting(this.holder) != null) {
                    AdCacheManager adCacheManager = this.holder;
                    Activity activity = (Activity) AppWallManager.getInstance().getActivityRef().get();
                    PopupDialog createInstallSuccessDialog = WinDialogFactory.createInstallSuccessDialog(activity, AdCacheManager.getAdSetting(this.holder).getAppWallColor());
                    createInstallSuccessDialog.setConfirmClickListener(new InstallDialogConfirmListener(this));
                    createInstallSuccessDialog.setCloseClickListener(new InstallDialogCloseListener(this));
                    AdCacheManager.setDialog(adCacheManager, createInstallSuccessDialog);
                    AdCacheManager.getDialog(this.holder).show();
                }
            }
            // The configured delay is in seconds and converted to milliseconds, e.g. 3 gives 3000.
            // The delayed task receives the package name and file path.
            ThreadPools.postDelayed(new DelayedInstallCheck(this, packageName, filePath), SdkConfig.getInstance().getConfigStore().getDelaySeconds() * 1000);
        }
    }
}
