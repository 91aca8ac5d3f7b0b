/*
 * Encodes text as UTF-8 bytes and passes null through; e.g. "é" gives two bytes.
 */
package app.core;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8 bytes of a text (null stays null).
 */
public final class StringBytes {
    private StringBytes() {
    }

    public static byte[] toBytes(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
