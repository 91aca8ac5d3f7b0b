/*
 * Handles the three buttons of the exit-warning dialog for one download. Cancel only ends the
 * warning through the owning helper. Exit tracks click_exit, calls the optional exit callback and
 * then ends the warning. Install tracks click_install, reports an ExitEvent built from the
 * download's ad id, package name and ad source, and starts installing the download by its id.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

import org.json.JSONObject;

public class ExitWarnListener implements AlertDialogHolder.DialogListener {
    public final ExitWarnDialogHelper.OnExitListener callback;
    public final Context context;
    public final JSONObject extra;
    public final DownloadInfo info;
    public final ExitWarnDialogHelper owner;

    public ExitWarnListener(ExitWarnDialogHelper helper, DownloadInfo downloadInfo, JSONObject jSONObject, Context context, ExitWarnDialogHelper.OnExitListener onExitListener) {
        this.owner = helper;
        this.info = downloadInfo;
        this.extra = jSONObject;
        this.context = context;
        this.callback = onExitListener;
    }

    @Override // app.core.AlertDialogHolder.DialogListener
    public void onCancel(DialogInterface dialogInterface) {
        // Cancel neither tracks an event nor dismisses the dialog itself.
        this.owner.finishWarn("");
    }

    @Override // app.core.AlertDialogHolder.DialogListener
    public void onExit(DialogInterface dialogInterface) {
        DownloadInfo downloadInfo = this.info;
        EventTracker.track("exit_warn", "click_exit", true, downloadInfo.adId, downloadInfo.adSource, downloadInfo.packageName, this.extra, 1, false);
        ExitWarnDialogHelper.OnExitListener onExitListener = this.callback;
        if (onExitListener != null) {
            onExitListener.onExit();
        }
        // finishWarn runs after the exit callback, and the dialog is dismissed last.
        this.owner.finishWarn("");
        dialogInterface.dismiss();
    }

    @Override // app.core.AlertDialogHolder.DialogListener
    public void onInstall(DialogInterface dialogInterface) {
        DownloadInfo downloadInfo = this.info;
        EventTracker.track("exit_warn", "click_install", true, downloadInfo.adId, downloadInfo.adSource, downloadInfo.packageName, this.extra, 1, false);
        // The builder is filled with the ad id, package and ad source in that order before the
        // event is built and reported.
        ExitEvent.Builder builder = new ExitEvent.Builder();
        builder.put(this.info.adId);
        builder.putPackage(this.info.packageName);
        builder.put(this.info.adSource);
        ExitEventReporter.getInstance().report(builder.build(), "exit_warn", "click_install");
        // The cast narrows downloadId to int, so a value outside int range does not pass through
        // unchanged. The install path dismisses the dialog but does not call finishWarn.
        ServiceLocator2.startInstall(this.context, (int) this.info.downloadId);
        dialogInterface.dismiss();
    }
}
