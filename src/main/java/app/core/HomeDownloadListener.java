/*
 * Drives the UI for a home-screen APK download through its lifecycle. On start it sets the
 * fragment's downloading flag, and during the download it updates the progress bar. On failure or
 * finish it clears the flag, and on finish it also hides the bar, stores a per-package downloaded
 * marker and launches the installer for the saved file.
 */
package app.core;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.lanvelia.global.util.EliudLog;
import com.module.homelibrary.HomeStepFragment;
import com.walk.moneycome.bodyhealth.R;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDownloadListener implements ProgressListener {
    public final HomeStepFragment fragment;
    /**
     * Path of the downloaded file, passed to the installer on finish.
     */
    public final String filePath;

    public HomeDownloadListener(HomeStepFragment homeStepFragment, String path) {
        this.fragment = homeStepFragment;
        this.filePath = path;
    }

    @Override
    public void onStart(long total) {
        HomeStepFragment.access$setIsDownloading$p(this.fragment, true);
    }

    @Override
    public void onProgress(int progress) {
        // Values above 100 are ignored, so the bar never gets more than 100; for example 120
        // leaves it at its last value.
        if (progress <= 100) {
            // The cached view lookup can return null, so the bar is updated only when it is found.
            ProgressBar progressBar = (ProgressBar) this.fragment._$_findCachedViewById(R.id.dlProgressbar);
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
        }
    }

    @Override
    public void onFail(String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        EliudLog.v("DownloadApk", "onFail:" + error);
        HomeStepFragment.access$setIsDownloading$p(this.fragment, false);
    }

    @Override
    public void onFinish() {
        // Cleared first, so the flag is reset even if the later steps do not run.
        HomeStepFragment.access$setIsDownloading$p(this.fragment, false);
        ProgressBar progressBar = (ProgressBar) this.fragment._$_findCachedViewById(R.id.dlProgressbar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // The key is the prefix plus the fragment's download package, e.g. key_download_app.<pkg>,
        // and it is set to true before the install is attempted.
        PackageContextInfo.getInstance().putBoolean("key_download_app." + HomeStepFragment.access$getDownloadPkg$p(this.fragment), true);
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            ApkInstaller.install(activity, this.filePath, HomeStepFragment.access$getDownloadFileName$p(this.fragment));
        } else {
            // A detached fragment has no activity, so the install is skipped.
            EliudLog.v("DownloadApk", "onFinish: no activity");
        }
    }
}
