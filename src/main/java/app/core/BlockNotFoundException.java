/*
 * A checked exception whose message says why no signing block was found.
 */
package app.core;

/**
 * The APK has no signing block (or it is malformed).
 */
public class BlockNotFoundException extends Exception {

    public BlockNotFoundException(String message) {
        super(message);
    }
}
