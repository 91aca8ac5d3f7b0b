/*
 * Receives the result of a resource-package download. On success it unzips the archive into the
 * helper's target directory, marks the helper successful, deletes the archive and logs the elapsed
 * time since startTime. An unzip error or a download failure marks the helper unsuccessful
 * instead. In each outcome a runnable is then posted to the helper's handler to inform its
 * listener, but only when both listener and handler are set. Progress updates are ignored.
 */
package app.core;

import android.util.Log;

import java.io.File;

public class FirstPacketDownloadListener implements HttpDownloader.DownloadCallback {
    public final long startTime;
    public final FirstPacketResourceHelper helper;

    public FirstPacketDownloadListener(FirstPacketResourceHelper helper, long startTime) {
        this.helper = helper;
        this.startTime = startTime;
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onSuccess(File file) {
        // The target directory is created before unzipping so extraction has somewhere to write.
        FileUtil.ensureDir(FirstPacketResourceHelper.getTargetDir(this.helper));
        try {
            String path = file.getAbsolutePath();
            ZipUtil.unzip(path, FirstPacketResourceHelper.getTargetDir(this.helper));
            FirstPacketResourceHelper.setSuccess(this.helper, Boolean.valueOf(true));
            // Reached only after a successful unzip, so if unzip throws the downloaded archive
            // stays on disk.
            FileUtil.deleteFile(file);
            Log.d("gamesdk_first_packet", "download and unzip onSuccess: time=" + (System.currentTimeMillis() - this.startTime));
        } catch (Exception e) {
            FirstPacketResourceHelper.setSuccess(this.helper, Boolean.valueOf(false));
            Log.e("gamesdk_first_packet", e.getMessage());
        } finally {
            // Runs in finally, so the listener is notified whether unzip succeeded or threw; the
            // posted runnable runs on the handler's thread.
            if (!(FirstPacketResourceHelper.getListener(this.helper) == null || FirstPacketResourceHelper.getHandler(this.helper) == null)) {
                FirstPacketResourceHelper.getHandler(this.helper).post(new WebLoadRunnable(this));
            }
        }
    }

    @Override
    public void onFailure(Exception ex) {
        Log.e("gamesdk_first_packet", "onDownloadFailed: " + FirstPacketResourceHelper.getFileName(this.helper) + " not found");
        FirstPacketResourceHelper.setSuccess(this.helper, Boolean.valueOf(false));
        if (!(FirstPacketResourceHelper.getListener(this.helper) == null || FirstPacketResourceHelper.getHandler(this.helper) == null)) {
            FirstPacketResourceHelper.getHandler(this.helper).post(new FailureRunnable(this));
        }
    }
}
