/*
 * Encrypts text into a Base64 string and offers no decrypt method, so the receiving side must use
 * the same key, iv, mode and padding.
 */
package app.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding of UTF-8 text, Base64 (no wrap) out; key and iv are the first 16 bytes of
 * their texts, zero-padded.
 */
public final class Crypto {
    private Crypto() {
    }

    public static String encrypt(String text, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // A fresh Cipher is made on every call, since Cipher instances are not safe to share
        // between threads.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(bytes16(key), "AES"), new IvParameterSpec(bytes16(iv)));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Cuts or fills to exactly 16 bytes, which makes an AES-128 key: a 20-byte text keeps its
     * first 16 bytes, and a 10-byte text gets six zero bytes added. The cut counts UTF-8 bytes, so
     * a multi-byte character can be split.
     */
    private static byte[] bytes16(String s) {
        byte[] out = new byte[16];
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(in, 0, out, 0, Math.min(in.length, 16));
        return out;
    }
}
