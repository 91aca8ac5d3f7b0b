/*
 * Resolves the app's storage root and a download folder beneath it.
 */
package app.core;

import android.content.ContextWrapper;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class StoragePaths {

    /**
     * Uses the app-specific external files directory when external storage is mounted and that
     * directory is available. A null or empty path falls back to internal storage via getFilesDir.
     */
    public static String getAppStorageRoot() {
        String path;
        ContextWrapper app = AppContext.getApplication();
        String str = null;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalFilesDir = app.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                str = externalFilesDir.getAbsolutePath();
            }
            path = str;
        } else {
            path = null;
        }
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        return app.getFilesDir().getAbsolutePath();
    }

    public static String getDownloadDir() {
        File file = new File(getAppStorageRoot() + File.separatorChar + "download");
        // Creates the folder and any missing parents on first use.
        if (!(file.exists() && file.isDirectory())) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

}
