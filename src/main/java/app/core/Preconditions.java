/*
 * Minimal argument checks: requireNonNull returns its input or throws NullPointerException, and
 * checkArgument throws IllegalArgumentException when the expression is false. Neither exception
 * carries a message.
 */
package app.core;

public final class Preconditions {

    public static <T> T requireNonNull(T input) {
        if (input == null) {
            throw new NullPointerException();
        }
        return input;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

}
