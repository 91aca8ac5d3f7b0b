/*
 * Handles the result of the phone-state permission request from MoneySplashActivity. When the
 * permission is granted, it reads the device identifier through TelephonyManager, using getImei on
 * API 26 and later and getDeviceId before that. It logs when the read throws or returns nothing,
 * and when the permission is denied it logs the denial.
 */
package app.core;

import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.PermissionUtil;
import com.lanvelia.splash.MoneySplashActivity;

public final class ImeiPermissionCallback implements PermissionUtil.OnRequestPermissionsResultCallback {
    public final MoneySplashActivity activity;

    public ImeiPermissionCallback(MoneySplashActivity moneySplashActivity) {
        this.activity = moneySplashActivity;
    }

    @Override // com.lanvelia.global.util.PermissionUtil.OnRequestPermissionsResultCallback
    public void onRequestPermissionsResult(String[] strArr, int[] iArr) {
        if (PermissionUtil.isGranted(iArr)) {
            // "phone" is the system service name for TelephonyManager; the result can be null,
            // which both branches guard against.
            TelephonyManager telephonyManager = (TelephonyManager) this.activity.getSystemService("phone");
            // getImei exists only from API 26, so older devices take the getDeviceId path below.
            if (Build.VERSION.SDK_INT >= 26) {
                String str = null;
                try {
                    if (telephonyManager != null) {
                        str = telephonyManager.getImei();
                    }
                } catch (Exception e) {
                    EliudLog.w("MoneySplashActivity", "获取IMEI异常：" + e.getMessage());
                }
                if (TextUtils.isEmpty(str)) {
                    EliudLog.d("MoneySplashActivity", "无IMEI");
                    return;
                }
                return;
            }
            String str2 = null;
            try {
                if (telephonyManager != null) {
                    str2 = telephonyManager.getDeviceId();
                }
            } catch (Exception e2) {
                EliudLog.w("MoneySplashActivity", "获取deviceId异常：" + e2.getMessage());
            }
            if (TextUtils.isEmpty(str2)) {
                EliudLog.d("MoneySplashActivity", "无deviceId");
                return;
            }
            return;
        }
        EliudLog.d("MoneySplashActivity", "申请READ_PHONE_STATE权限被拒绝");
    }
}
