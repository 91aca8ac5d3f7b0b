package app.core;

public class SizeLimits {
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes; public and non-final, so it can be reassigned from
     * anywhere.
     */
    public static long maxBytes = 5 * 1024 * 1024L;
}
