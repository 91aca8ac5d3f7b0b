/*
 * Long-press handler that reads the installed package's versionCode and shows it with the
 * activity's channel name in a long toast.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.lanvelia.about.AboutActivity;

/**
 * Long press on the about page's icon: shows the channel and the version code.
 */
public final class IconLongClickListener implements View.OnLongClickListener {
    public final AboutActivity activity;
    public final PackageManager packageManager;

    public IconLongClickListener(AboutActivity activity, PackageManager packageManager) {
        this.activity = activity;
        this.packageManager = packageManager;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Stays 0 if the package lookup throws, and the toast still shows.
        int versionCode = 0;
        try {
            PackageInfo info = this.packageManager.getPackageInfo(this.activity.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
        }
        Toast.makeText(this.activity, "channel: " + this.activity.getChannelName() + "\nversionCode: " + versionCode, Toast.LENGTH_LONG).show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
