/*
 * Status listener for a DownloadHandler's permission request. Completion logs and then starts the
 * download for the owner; an error only logs, so no download starts.
 */
package app.core;

public class DownloadPermissionListener implements StatusListener {
    public final DownloadHandler owner;

    public DownloadPermissionListener(DownloadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        LogHelper.logVerbose(DownloadHandler.getTag(), "performButtonClickWithNewDownloader start download", null);
        DownloadHandler.startDownload(owner);
    }

    @Override
    public void onError(String error) {
        LogHelper.logVerbose(DownloadHandler.getTag(), "performButtonClickWithNewDownloader onDenied", null);
    }
}
