/*
 * Contract for runtime permissions: a check against a context, a request from an Activity that
 * reports through a StatusListener, and a hook to forward the activity's permission-result
 * callback.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

public interface PermissionHandler {
    boolean hasPermission(@NonNull Context applicationContext, @NonNull String permission);

    void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, StatusListener listener);

    void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
