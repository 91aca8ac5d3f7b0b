/*
 * XORs bytes with a string key and encodes the result with ByteEncoder; the string methods UTF-8
 * encode their input and return null on any failure.
 */
package app.core;

import java.io.UnsupportedEncodingException;

public class XorCipher {
    private final static byte[] CRYPTOR = {};

    public static String encryptString(String content, String key) {
        try {
            return encryptBytesToString(content.getBytes("utf-8"), key);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String encryptBytesToString(byte[] data, String key) {
        try {
            byte[] bytes = xorWithKey(data, key.getBytes("utf-8"));
            return ByteEncoder.encode(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static byte[] xorBytes(byte[] data, byte b) {
        try {
            byte[] bytes = new byte[data.length];
            for (int i = 0; i < data.length; ++i) {
                bytes[i] = (byte) (data[i] ^ b);
            }

            return bytes;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Applies each key byte in turn, so every data byte ends up XORed with the XOR of all key
     * bytes; key bytes 0x01 and 0x03 act as one 0x02. An empty key returns the input array itself,
     * and running again with the same key restores the bytes.
     */
    public static byte[] xorWithKey(byte[] data, byte[] keys) {
        for (int i = 0; i < keys.length; ++i) {
            data = xorBytes(data, keys[i]);
        }

        return data;
    }
}
