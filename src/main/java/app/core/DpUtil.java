/*
 * Static helpers that convert dp to pixels using the display density, and that read this app's
 * version name and version code from the PackageManager through MoneyApplication's instance.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class DpUtil {
	/**
	 * 根据dp与density算出px，用于动态设置view的长宽
	 */
	public static int dipToPx(Context context , float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5
		// = 28.0, so 28 px.
		return (int) (dp * scale + 0.5f);
	}

	public static String getAppVersionName() {
		String pkName = MoneyApplication.getInstance().getPackageName();
		String versionName = "";
		try {
			versionName = MoneyApplication.getInstance()
					.getPackageManager().getPackageInfo(pkName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// If the package lookup fails, the stack trace is printed and the empty default is
		// returned.
		return versionName;
	}

	public static int getAppVersionCode() {
		int versionCode = 0;
		try {
			versionCode = MoneyApplication.getInstance().getPackageManager()
					.getPackageInfo(MoneyApplication.getInstance().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Returns 0 when the package lookup fails.
		return versionCode;
	}
}
