package app.core;

/**
 * The companion of String (static helpers such as String.format are reached through it); holds no state.
 */
public final class StringCompanion {
    public static final StringCompanion INSTANCE = new StringCompanion();
    public static final StringCompanion Companion = INSTANCE;
    public static final StringCompanion companion = INSTANCE;

    private StringCompanion() {
    }
}
