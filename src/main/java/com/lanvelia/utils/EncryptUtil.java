/*
 * Single static encoder for the step upload; its result is the same as Base64Util.encode.
 */
package com.lanvelia.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the step upload for the server: Base64 (no line breaks) of the UTF-8 JSON text.
 */
public final class EncryptUtil {
    private EncryptUtil() {
    }

    public static String encrypt(String json) {
        // A null json throws NullPointerException at getBytes.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
