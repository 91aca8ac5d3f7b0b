/*
 * File helpers around the app's cache. They provide a webcache folder under the application cache
 * directory, a create-if-missing check and a recursive delete.
 */
package com.lanvelia.global.util;

import java.io.File;

import app.core.AppContext;

/**
 * File helpers.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Cache directory of web views, created when missing.
     */
    public static File webCacheDir() {
        File dir = new File(AppContext.getApplication().getCacheDir(), "webcache");
        ensureDir(dir);
        return dir;
    }

    public static boolean ensureDir(File dir) {
        // True when the directory already exists or mkdirs creates it. False for null, or when a
        // plain file already sits at that path.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /**
     * Deletes a file or a directory with its contents.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles is null for a plain file, so only directories recurse. Children go first,
        // which lets the final delete of the directory succeed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
