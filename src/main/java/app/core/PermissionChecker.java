/*
 * Checks network and phone-state permissions in two ways: hasAllPermissions looks at what the
 * manifest requests, while checkPhonePermissions asks whether READ_PHONE_STATE is currently
 * granted. checkPermissions runs only the phone check.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

public class PermissionChecker {
	public static String[] basePermissions = {
			Manifest.permission.INTERNET,
			Manifest.permission.ACCESS_NETWORK_STATE,
			Manifest.permission.ACCESS_WIFI_STATE
	};

	public static String[] phonePermissions = {
			Manifest.permission.READ_PHONE_STATE
	};

	/**
	 * The three base permissions plus READ_PHONE_STATE, and hasAllPermissions requires every one
	 * of them.
	 */
	public static String[] allPermissions = {
			Manifest.permission.INTERNET,
			Manifest.permission.ACCESS_NETWORK_STATE,
			Manifest.permission.ACCESS_WIFI_STATE,
			Manifest.permission.READ_PHONE_STATE
	};

	/**
	 * Checks whether the manifest requests all of {@link #allPermissions}.
	 */
	public static boolean hasAllPermissions(Context context) {

		try {
			boolean ok = true;
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
			String[] requestPermissions = (pi != null) ? pi.requestedPermissions : null;
			// A manifest that requests only INTERNET and ACCESS_NETWORK_STATE fails containsAll,
			// and a manifest with no requested permissions also gives false.
			if (requestPermissions != null && requestPermissions.length > 0) {
				List<String> list = Arrays.asList(allPermissions);
				ok = Arrays.asList(requestPermissions).containsAll(list);
			} else {
				ok = false;
			}
			return ok;
		} catch (Exception e) {
			// A failed package lookup is logged and ends in false.
			ErrorReporter.logError(e.getMessage());
		}
		return false;
	}

	public static boolean checkPermissions(Context context, boolean ignore) {

		return checkPhonePermissions(context, ignore);
	}

	/**
	 * Returns false at the first phone permission that is not granted,
	 * logging a warning unless {@code ignore} is set.
	 */
	public static boolean checkPhonePermissions(Context context, boolean ignore) {

		for (String permission : phonePermissions) {

			// checkCallingOrSelfPermission passes when either the calling process or this app
			// holds the permission.
			if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
				String message = "";
				// Which message is chosen depends on both the device's API level and the app's
				// target level being at least 23.
				if (Build.VERSION.SDK_INT >= 23 && context.getApplicationInfo().targetSdkVersion >= 23) {
					// Apps targeting Android 6.0+ should report actions only after the runtime permission is granted
					message = String.format("\u5982\u679c\u60a8\u7684App\u9002\u914d\u5230\u4e86Android6.0\u4ee5\u4e0a\uff08targetSDKVersion>=23\uff09\uff0c\u90a3\u4e48\u8bf7\u5728\u7533\u8bf7\u5230\u4e86[%s]\u52a8\u6001\u6743\u9650\u4e4b\u540e\uff0c\u518d\u8c03\u7528SDK\u7684logAction\u63a5\u53e3\u4e0a\u62a5\u884c\u4e3a\uff01", permission);
				} else {
					message = String.format("", permission);
				}

				// With ignore set, the denial is still reported through the false return value,
				// just without a log entry.
				if (!ignore) {
					ErrorReporter.logWarning(message);
				}

				return false;
			}
		}

		return true;
	}

}
