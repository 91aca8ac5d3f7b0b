/*
 * Static forms of Kotlin's startsWith and endsWith for callers that pass a default-argument mask.
 */
package app.core;

import kotlin.text.StringsKt;

/**
 * Java forms of Kotlin's startsWith/endsWith with their default-argument masks (bit 2 = ignoreCase defaulted).
 */
public final class StringExt {
    private StringExt() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        // With mask bit 2 set, the ignoreCase argument is dropped and the test is case-sensitive;
        // marker is never read.
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.endsWith(text, suffix, (mask & 2) == 0 && ignoreCase);
    }
}
