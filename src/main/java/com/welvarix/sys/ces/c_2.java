/*
 * Builds two hex strings for the app. One is the uppercase SHA-1 of the first signing certificate.
 * The other hex-encodes what a.meta returns for text joined from the input, package name, app key
 * and current seconds.
 */
package com.welvarix.sys.ces;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.core.AppEnv;
import app.core.HexUtils;

import java.security.MessageDigest;
import java.util.Calendar;

public final class c_2 {
    public static String a() {
        try {
            // Uses the context held by b_2.a() when it is set, and the application context
            // otherwise.
            Context context = b_2.a().b != null ? b_2.a().b : AppEnv.getApplication().getApplicationContext();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] certDigest = md.digest(cert);
            // A SHA-1 digest is 20 bytes, so this is 40 hex characters, the same length as the
            // fallback.
            String s = HexUtils.bytesToHex(certDigest).toUpperCase();
            return s;
        } catch (Throwable e) {
            // Any failure, including an app with no signatures, returns the same fixed
            // 40-character string of zeros.
            return "0000000000000000000000000000000000000000";
        }
    }

    public static String a(String str) {
        int timestamp = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
        b_2.a();
        String packageName = b_2.b();
        String appKey = b_2.c();
        // For input "x" this is "x_" followed by the package name, app key and seconds, each
        // separated by underscores.
        String sourceStr = str + "_" + packageName + "_" + appKey + "_" + timestamp;
        String result = "";
        try {
            byte[] signedBytes = (byte[]) a.meta(601, null, sourceStr.getBytes());
            result = HexUtils.bytesToHex(signedBytes);
        } catch (Throwable e) {
            // signing failed: an empty string is returned
        }
        return result;
    }

}
