/*
 * MD5 helpers built on MessageDigest; doubleMd5 returns the MD5 digest of the bytes that
 * StringBytes.toBytes produces for the text.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static byte[] toUtf8Bytes(String text) {
        return StringBytes.toBytes(text);
    }

    public static byte[] md5(byte[] data) {

        return getDigest("MD5").digest(data);

    }

    public static MessageDigest md5Digest() {
        return getDigest("MD5");
    }

    /**
     * Returns a new MessageDigest per call; a missing algorithm becomes an unchecked
     * RuntimeException that keeps only the message.
     */
    public static MessageDigest getDigest(final String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public static byte[] doubleMd5(String text) {
        byte[] utf8Bytes = toUtf8Bytes(text);
        return md5(utf8Bytes);

    }

}
