// Part of the stand-in server for the app's own server (see Backend).
package backend;

/** Thrown by a handler to answer with a non-zero envelope code and its message. */
public final class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
