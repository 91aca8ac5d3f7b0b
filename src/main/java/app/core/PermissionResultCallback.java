/*
 * Permission result callback that checks whether every requested permission was granted.
 */
package app.core;

import com.lanvelia.global.util.PermissionUtil;

public final class PermissionResultCallback implements PermissionUtil.OnRequestPermissionsResultCallback {
    @Override // com.lanvelia.global.util.PermissionUtil.OnRequestPermissionsResultCallback
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        boolean allGranted;
        // A null results array skips the check entirely.
        if (grantResults != null) {
            int length = grantResults.length;
            int i = 0;
            // Scans until the first non-zero entry, where 0 is PackageManager.PERMISSION_GRANTED.
            // For example, {0, -1} stops at index 1 with allGranted false, and an empty array
            // gives true.
            while (true) {
                if (i >= length) {
                    allGranted = true;
                    break;
                } else if (grantResults[i] != 0) {
                    allGranted = false;
                    break;
                } else {
                    i++;
                }
            }
            if (!allGranted) {
                return;
            }
        }
    }
}
