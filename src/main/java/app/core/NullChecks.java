package app.core;

/**
 * Null checks for non-null parameters and expression values; both throw a NullPointerException.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void requireParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void requireExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
