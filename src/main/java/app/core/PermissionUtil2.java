/*
 * Checks and requests the phone-state and external-storage write permissions. The two getMissing
 * methods list whichever of these two are not granted, and the isGranted methods treat a null or
 * empty list as all granted. requestPermissions picks one check by source and asks for both
 * permissions when that check fails. The Compat variants run the same checks as the plain ones.
 */
package app.core;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil2 {

    public static boolean isPermissionsGranted() {
        List<String> missGranted = PermissionUtil2.getMissingPermissions(AppConfig.getContext());
        // Null comes back for a missing context or for an SDK below 23, where runtime checks do
        // not apply, so both cases count as granted.
        if (missGranted == null || missGranted.size() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isPermissionsGrantedCompat() {
        List<String> missGranted = PermissionUtil2.getMissingPermissionsCompat(AppConfig.getContext());
        if (missGranted == null || missGranted.size() == 0) {
            return true;
        }
        return false;
    }

    @TargetApi(23)
    public static List<String> getMissingPermissions(Context context) {
        if (context == null) {
            return null;
        }
        // checkSelfPermission exists only from API 23, so older versions return null before
        // calling it; @TargetApi only silences the lint warning.
        if (Build.VERSION.SDK_INT < 23) {
            return null;
        }
        // Order is fixed: with neither permission granted, the list is [READ_PHONE_STATE,
        // WRITE_EXTERNAL_STORAGE].
        List<String> missingPermissions = new ArrayList<>();
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return missingPermissions;
    }

    @TargetApi(23)
    public static List<String> getMissingPermissionsCompat(Context context) {
        if (context == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < 23) {
            return null;
        }
        List<String> missingPermissions = new ArrayList<>();
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return missingPermissions;
    }

    public static void requestPermissions(Activity activity,int source,int requestCode){
        // Source 2 uses the plain check and every other value uses the Compat one. Either way,
        // both permissions are requested together even if only one is missing.
        if (2==source){
            if (!isPermissionsGranted()) {
                ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, requestCode);
            }
        }else{
            if (!isPermissionsGrantedCompat()) {
                ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, requestCode);
            }
        }
    }
}
