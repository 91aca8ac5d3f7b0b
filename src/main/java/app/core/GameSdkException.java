package app.core;

/**
 * Unchecked exception for game SDK errors.
 */
public class GameSdkException extends RuntimeException {
    public GameSdkException(String detailMessage) {
        super(detailMessage);
    }

    public GameSdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public GameSdkException(Throwable cause) {
        // The cause's own message becomes this exception's message, so cause must be non-null.
        super(cause.getMessage(), cause);
    }
}
