/*
 * Turns a string into the lowercase hex form of a MessageDigest over its bytes. It returns an
 * empty string for empty input or when the algorithm is unavailable.
 */
package app.core;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    public static String hexDigest(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            // text.getBytes() uses the platform default charset, so non-ASCII text is hashed in
            // that encoding.
            byte[] digest = MessageDigest.getInstance("").digest(text.getBytes());
            int length = digest.length;
            String result = "";
            for (int i = 0; i < length; i++) {
                // Masking with 255 turns the signed byte into a value from 0 to 255, e.g. byte -1
                // gives "ff".
                String hexString = Integer.toHexString(digest[i] & 255);
                // Pads single digits so every byte yields two characters, e.g. 10 gives "0a".
                if (hexString.length() == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("0");
                    sb.append(hexString);
                    hexString = sb.toString();
                }
                result = result + hexString;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
