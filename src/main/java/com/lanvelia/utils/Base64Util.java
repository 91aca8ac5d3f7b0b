/*
 * Two static helpers that undo each other: encode then decode returns the original text, so "hi"
 * becomes "aGk=" and back.
 */
package com.lanvelia.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 (no line breaks) of UTF-8 text, and back.
 */
public final class Base64Util {
    private Base64Util() {
    }

    public static String encode(String text) {
        // A null text throws NullPointerException at getBytes.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String base64) {
        // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(base64, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
