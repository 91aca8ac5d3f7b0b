/*
 * Encodes bytes through Android's Base64 with NO_WRAP, and the single INSTANCE holds no state.
 */
package app.core;

import android.util.Base64;

/**
 * Base64 (no line breaks) encoder of byte arrays.
 */
public final class Base64Encoder {
    public static final Base64Encoder INSTANCE = new Base64Encoder();

    private Base64Encoder() {
    }

    public byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
