/*
 * Substring test on CharSequences that is either case-sensitive or compares lower-cased copies.
 */
package app.core;

/**
 * Substring test with the defaults-mask form the Kotlin compiler emits; a null text matches nothing.
 */
public final class StringMatcher {
    private StringMatcher() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object unused) {
        if (text == null || other == null) {
            return false;
        }
        // Mask bit 2 means ignoreCase was defaulted, so the test becomes case-sensitive whatever
        // was passed.
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        String a = text.toString();
        String b = other.toString();
        // With ignoreCase, both sides are lower-cased first, so "ABC" contains "bc".
        return ignoreCase ? a.toLowerCase().contains(b.toLowerCase()) : a.contains(b);
    }
}
