/*
 * Static forms of Kotlin's split, contains and indexOf. Each takes the caller's default-argument
 * mask and turns every set bit into that argument's default before calling StringsKt.
 */
package app.core;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Java forms of Kotlin's string search helpers, with their default-argument masks.
 */
public final class StringSearch {
    private StringSearch() {
    }

    /** Mask bit 2 = ignoreCase defaulted (false), bit 4 = limit defaulted (0). */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        // E.g. mask 6 with limit 3 and ignoreCase true calls split with false and 0, so no limit
        // applies.
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    public static List<String> split$default(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return split(text, delimiters, ignoreCase, limit, mask, marker);
    }

    /** Mask bit 2 = ignoreCase defaulted (false). */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** Mask bit 2 = startIndex defaulted (0), bit 4 = ignoreCase defaulted (false). */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        // Mask 2 turns a startIndex of 5 into 0, so the search covers the whole text.
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int lastIndex(CharSequence text) {
        // An empty text gives -1.
        return text.length() - 1;
    }
}
