/*
 * Decodes bytes through Android's Base64 with NO_WRAP, and the single INSTANCE holds no state.
 * Malformed input makes the decoder throw IllegalArgumentException.
 */
package app.core;

import android.util.Base64;

/**
 * Base64 (no line breaks) decoder of byte arrays.
 */
public final class Base64Decoder {
    public static final Base64Decoder INSTANCE = new Base64Decoder();

    private Base64Decoder() {
    }

    public byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
