/*
 * Static helpers that read application facts: the current Application, the package name, the
 * version code and several storage paths. Each lookup catches Throwable and falls back to null, an
 * empty string or zero. All string getters trim their result and return an empty string instead of
 * null, while getApplication may return null.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

public class AppEnv {

  @SuppressLint("PrivateApi")
  public static Application getApplication() {
    Application application;
    try {
      // Calls the static currentApplication method of the hidden ActivityThread class through
      // reflection, so no Context is needed; if the class or method cannot be reached, the result
      // is null.
      application = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null);
    } catch (Throwable th) {
      application = null;
    }
    return application;
  }

  public static String getPackageName(Context context) {
    String string = "";
    try {
      string = context.getPackageName();
    } catch (Throwable th) {
    }
    return string != null?string.trim():"";
  }

  public static int getVersionCode(Context context) {
    int i = 0;
    try {
      // A result of 0 means the package info lookup failed, because the catch leaves i at its
      // initial value.
      i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (Throwable th) {
    }
    return i;
  }

  public static String getExternalStoragePath() {
    String path ;
    try {
      // Any failure here, or a null path, ends in an empty string rather than an exception.
      path = Environment.getExternalStorageDirectory().getAbsolutePath();
    } catch (Throwable th) {
      path = null;
    }
    return path == null?"": path.trim();
  }

  public static String getDataPath() {
    String path;
    try {
      path = Environment.getDataDirectory().getPath();
    } catch (Throwable th) {
      path = null;
    }
    return path == null?"": path.trim();
  }

  public static String getFilesPath(Context context) {
    String string = "";
    try {
      string = context.getFilesDir().getAbsolutePath();
    } catch (Throwable th) {
    }
    return string != null?string.trim():"";
  }

  public static String getApkPath(Context context) {
    String string = "";
    try {
      // sourceDir is the path of the installed APK file; a failed lookup leaves the empty string.
      string = context.getApplicationInfo().sourceDir;
    } catch (Throwable th) {
    }
    return string != null?string.trim():"";
  }
}
