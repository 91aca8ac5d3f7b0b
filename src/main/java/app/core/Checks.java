/*
 * Static guards that fail fast on a null value, each with its own exception type, plus a
 * null-aware equality test.
 */
package app.core;

/**
 * Null and equality checks in the form the Kotlin compiler emits (Intrinsics under another name).
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Two nulls are equal; otherwise a's equals decides, so a non-null a against a null b returns
     * a.equals(null).
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Throws NullPointerException, while the two methods below throw IllegalStateException and
     * IllegalArgumentException, so the caller picks the exception type by the method it calls.
     */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("Parameter specified as non-null is null: " + name);
        }
    }
}
